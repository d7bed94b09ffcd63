"""Template editor endpoints of the stub backend (stand-in for the app's retouch, background
generation and upscale services), each computed from the upload with plain Pillow methods.

POST api/retouch/v1/   multipart "image" (the layer's photo), "image_id", "style_id" (optional) ->
                       {"image_id": id, "image": base64 PNG}
    The layer editor's auto-light: the photo's levels stretched per channel (Pillow's autocontrast,
    the darkest and lightest 1% clipped).
POST api/bgen/v1       multipart "input_image", "input_mask", the style ("prompt" or "style"), the
                       subject's box on the canvas ("left"/"x", "top"/"y", "width"/"w", "height"/"h")
                       and the canvas size ("full_width"/"out_w", "full_height"/"out_h") ->
                       {"session_id", "image_id", "output_image": base64 PNG}
    A new background for the subject: a vertical gradient from a colour the style's text picks (its
    digest as a hue) to that colour darkened, with the subject pasted at its box through the mask.
POST api/enhance/v1/bg multipart "input_image", "zoom_factor" -> {"output_images": [base64 PNG]}
    The image upscaled by the zoom factor (Lanczos).
GET  hosts/api.unsplash.com/search/photos?query=  the stock search of the editor's insert sheet: the
    photos of the collections under data/hosts/api.unsplash.com/collections/ whose description holds
    the query -> {"total", "total_pages", "results": [photo]}
"""
import base64
import hashlib
import io
import json
import os

import colorsys

from PIL import Image, ImageOps


def auto_light(data):
    img = Image.open(io.BytesIO(data))
    alpha = img.getchannel("A") if img.mode in ("RGBA", "LA") else None
    lit = ImageOps.autocontrast(img.convert("RGB"), cutoff=1)
    if alpha is not None:
        lit.putalpha(alpha)
    out = io.BytesIO()
    lit.save(out, "PNG")
    return out.getvalue()


def _png(img):
    out = io.BytesIO()
    img.save(out, "PNG")
    return base64.b64encode(out.getvalue()).decode("ascii")


def _field(parts, *names, default=0):
    for name in names:
        if name in parts:
            return int(float(parts[name].decode("utf-8")))
    return default


def generate_background(parts):
    style = (parts.get("prompt") or parts.get("style") or b"").decode("utf-8")
    full_w = max(1, _field(parts, "full_width", "out_w", default=512))
    full_h = max(1, _field(parts, "full_height", "out_h", default=512))
    hue = int(hashlib.sha1(style.encode("utf-8")).hexdigest()[:4], 16) / 0xFFFF
    top = tuple(int(c * 255) for c in colorsys.hsv_to_rgb(hue, 0.45, 0.95))
    bottom = tuple(c // 2 for c in top)
    canvas = Image.new("RGB", (full_w, full_h))
    px = canvas.load()
    for y in range(full_h):
        t = y / max(1, full_h - 1)
        row = tuple(int(a + (b - a) * t) for a, b in zip(top, bottom))
        for x in range(full_w):
            px[x, y] = row
    subject = Image.open(io.BytesIO(parts["input_image"])).convert("RGBA")
    box_w = max(1, _field(parts, "width", "w", default=subject.width))
    box_h = max(1, _field(parts, "height", "h", default=subject.height))
    subject = subject.resize((box_w, box_h))
    mask_src = Image.open(io.BytesIO(parts.get("input_mask") or parts["input_image"]))
    mask = (mask_src.getchannel("A") if mask_src.mode in ("RGBA", "LA") else mask_src.convert("L")).resize((box_w, box_h))
    canvas.paste(subject.convert("RGB"), (_field(parts, "left", "x"), _field(parts, "top", "y")), mask)
    return canvas


def _bgen(h):
    parts = h.read_multipart()
    if not parts.get("input_image"):
        return h.send_json(400, {"status": "error", "message": "input_image missing"})
    try:
        result = generate_background(parts)
    except (OSError, ValueError):
        return h.send_json(400, {"status": "error", "message": "input_image is not an image"})
    image_id = hashlib.sha1(parts["input_image"]).hexdigest()[:16]
    return h.send_json(200, {"session_id": image_id, "image_id": image_id, "output_image": _png(result)})


def _enhance_bg(h):
    parts = h.read_multipart()
    if not parts.get("input_image"):
        return h.send_json(400, {"status": "error", "message": "input_image missing"})
    zoom = max(1, min(8, _field(parts, "zoom_factor", default=2)))
    try:
        img = Image.open(io.BytesIO(parts["input_image"]))
        img.load()
    except OSError:
        return h.send_json(400, {"status": "error", "message": "input_image is not an image"})
    big = img.resize((img.width * zoom, img.height * zoom), Image.LANCZOS)
    return h.send_json(200, {"output_images": [_png(big)], "faces": [], "num_face_models": 0,
                             "num_total_faces": 0, "error": None})


STOCK = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "data", "hosts", "api.unsplash.com")


def search_photos(text):
    found = []
    folder = os.path.join(STOCK, "collections")
    for collection in sorted(os.listdir(folder)):
        with open(os.path.join(folder, collection, "photos"), encoding="utf-8") as f:
            for photo in json.load(f):
                if text and text.lower() in (photo.get("description") or "").lower() and photo not in found:
                    found.append(photo)
    return {"total": len(found), "total_pages": 1 if found else 0, "results": found}


def handle(h, method, path, query):
    if method == "GET" and path == "hosts/api.unsplash.com/search/photos":
        h.send_json(200, search_photos(query.get("query", "")))
        return True
    if method == "POST" and path == "api/bgen/v1":
        _bgen(h)
        return True
    if method == "POST" and path == "api/enhance/v1/bg":
        _enhance_bg(h)
        return True
    if method != "POST" or path not in ("api/retouch/v1/", "api/retouch/v1"):
        return False
    image = h.read_multipart().get("image")
    if not image:
        h.send_json(400, {"status": "error", "message": "image missing"})
        return True
    try:
        result = auto_light(image)
    except OSError:
        h.send_json(400, {"status": "error", "message": "image is not an image"})
        return True
    h.send_json(200, {"image_id": hashlib.sha1(image).hexdigest()[:16],
                      "image": base64.b64encode(result).decode("ascii")})
    return True
