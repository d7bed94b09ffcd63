"""Stub backend, part "passport": the passport photo maker's cut-out (a stand-in for the app's service),
computed from the upload with plain Pillow methods (no model, no fixed answer).

  POST api/passport/v2   multipart input_image -> {"output_image": base64 PNG of the whole photo with its
      background (the pixels near the border's mean colour, routes/removebg.py's mask) transparent,
      "middle_top"/"middle_bottom": the face's top and bottom middle points ([x, y] in the photo's
      pixels): the largest skin-coloured region (routes/aitools.py), else the top of the cut-out with
      a face as tall as its width}. Nothing apart from the background: an empty "output_image".
  (api/passport/v1, the head-and-shoulders crop, and api/retouch/v1/ are answered by routes/aitools.py.)
"""
import base64
import io

from PIL import Image

from routes import aitools, removebg


def _passport_v2(h):
    data = h.read_multipart().get("input_image")
    if not data:
        return h.send_json(400, {"status": "error", "message": "input_image missing"})
    try:
        image = Image.open(io.BytesIO(data)).convert("RGB")
        mask = removebg.cut_out_mask(data)
    except OSError:
        return h.send_json(400, {"status": "error", "message": "input_image is not an image"})
    box = mask.getbbox()
    if not box:
        return h.send_json(200, {"output_image": "", "middle_top": None, "middle_bottom": None})
    faces = aitools.find_faces(image)
    if faces:
        x, y, w, fh = faces[0]
        top, bottom, middle = y, y + fh, x + w / 2
    else:
        left, top, right, _ = box
        middle, bottom = (left + right) / 2, min(image.height, top + (right - left))
    out = image.convert("RGBA")
    out.putalpha(mask)
    png = io.BytesIO()
    out.save(png, "PNG")
    return h.send_json(200, {"output_image": base64.b64encode(png.getvalue()).decode("ascii"),
                             "middle_top": [middle, top], "middle_bottom": [middle, bottom]})


def handle(h, method, path, query):
    if method == "POST" and path == "api/passport/v2":
        _passport_v2(h)
        return True
    return False
