"""Stub backend endpoints of the AI photo tools, computed from the uploaded image with
plain Pillow methods (no model, no fixed answer):
  POST api/enhance/v2, api/enhance/v2/pro   multipart input_image, zoom_factor -> the image upscaled by
      the zoom factor and sharpened ("output_images"), and the faces found as skin-coloured regions
      ("faces": face_id, box x/y/width/height in the input's pixels, "png": one enhanced crop per face
      model, each sharpened and contrast-lifted at its own strength). The free endpoint returns the
      crops of the first face only (the others come without crops, as locked); /pro returns all.
  POST api/skin_beauty/v1   multipart input_image -> per face (box left/top/right/bottom) a soft-light
      "mask" (base64 PNG): mid-grey plus the blur's difference from the face on its skin pixels, so that
      blending it smooths the skin; "whiten_mask": the image's skin pixels white on black (base64 PNG).
  POST api/sky/v1   multipart input_image -> "mask" (base64 PNG, the input's size): transparent on the
      sky (the pixels joined to the top border whose colour is near the top row's mean colour), opaque
      elsewhere, as the app cuts the foreground out of the new sky with it.
  POST api/hairstyler/v1   multipart input_image (or image_id of an earlier upload), style -> "output"
      (base64 PNG): the hair (the dark pixels) recoloured to the style's colour, keeping their
      lightness; "image_id" names the upload for the next style.
  POST api/fairyai/v1/gen_image   multipart input_image (or image_id), style -> "output_image": the URL
      of the photo drawn in the style (a plain filter each: pencil sketch, cartoon posterize with edges,
      oil paint mode filter, pop-art colour levels); "image_id" names the upload.
  POST api/restyle/v1   multipart input_image (or image_id), style_id -> "output_image" (base64 PNG):
      the photo in the style's colour transform (sepia, mono, vivid, cool); "image_id" names the upload.
  POST api/restore/v1   multipart input_image -> "image_id", "output_image": {"image_id", "image" (base64
      PNG)}: the photo denoised (median), its levels stretched (on its lightness, keeping the colours'
      tone), its colour lifted and sharpened.
  POST api/video/v1/generate   form image_id, output_image_id (of a restore) -> "output_video_url": a
      slow zoom into the restored photo, two seconds of an MP4 (H.264 of raw I_PCM pictures, which
      mp4video writes with no encoder; at most 240 px on the longer side, 12 frames a second).
  POST api/passport/v1   multipart input_image -> "output_image" (base64 PNG): the head and shoulders
      around the largest face, its background (colours near the crop's border colour) made
      transparent; "middle_top"/"middle_bottom": the face's top and bottom middle points in it.
      No face: an empty "output_image".
  POST api/retouch/v1/   multipart image (or image_id of an earlier upload), style_id (optional)
      -> "image_id", "image" (base64 PNG, the input's size): the photo relit (levels stretched, the
      shadows lifted by a gamma, the colour lifted a little) with its skin smoothed (a blur blended
      in on the skin pixels only). The style id is not needed by this plain method.
"""
import base64
import hashlib
import io
import threading

from PIL import Image, ImageChops, ImageEnhance, ImageFilter, ImageOps

import mp4video

FACE_MODELS = 3
FREE_FACES = 1


def _image(data):
    image = Image.open(io.BytesIO(data))
    image.load()
    return image.convert("RGB")


def _png(image):
    out = io.BytesIO()
    image.save(out, "PNG")
    return out.getvalue()


def _jpeg(image):
    out = io.BytesIO()
    image.save(out, "JPEG", quality=92)
    return out.getvalue()


def _is_skin(r, g, b):
    """The common YCbCr skin rule."""
    cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b
    cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b
    return 77 <= cb <= 127 and 133 <= cr <= 173


def find_faces(image, min_share=0.01):
    """Boxes (x, y, w, h in the image's pixels) of the skin-coloured regions that cover at least
    min_share of the image, largest first, found on a copy at most 128 pixels wide."""
    scale = max(1.0, max(image.size) / 128.0)
    small = image.resize((max(1, int(image.width / scale)), max(1, int(image.height / scale))))
    w, h = small.size
    pixels = small.load()
    skin = [[_is_skin(*pixels[x, y]) for x in range(w)] for y in range(h)]
    seen = [[False] * w for _ in range(h)]
    regions = []
    for y0 in range(h):
        for x0 in range(w):
            if not skin[y0][x0] or seen[y0][x0]:
                continue
            stack = [(x0, y0)]
            seen[y0][x0] = True
            count, left, top, right, bottom = 0, x0, y0, x0, y0
            while stack:
                x, y = stack.pop()
                count += 1
                left, top, right, bottom = min(left, x), min(top, y), max(right, x), max(bottom, y)
                for nx, ny in ((x + 1, y), (x - 1, y), (x, y + 1), (x, y - 1)):
                    if 0 <= nx < w and 0 <= ny < h and skin[ny][nx] and not seen[ny][nx]:
                        seen[ny][nx] = True
                        stack.append((nx, ny))
            if count >= min_share * w * h:
                regions.append((count, left, top, right, bottom))
    regions.sort(reverse=True)
    boxes = []
    for _, left, top, right, bottom in regions:
        x, y = int(left * scale), int(top * scale)
        bw = min(image.width - x, int((right - left + 1) * scale))
        bh = min(image.height - y, int((bottom - top + 1) * scale))
        boxes.append([x, y, bw, bh])
    return boxes


def enhance(image, zoom):
    """Upscaled by zoom (Lanczos), then sharpened."""
    big = image.resize((image.width * zoom, image.height * zoom), Image.LANCZOS)
    return big.filter(ImageFilter.UnsharpMask(radius=2, percent=120, threshold=2))


def face_model(crop, zoom, model):
    """Face model N: the crop upscaled, sharpened and contrast-lifted, each model a step stronger."""
    big = crop.resize((max(1, crop.width * zoom), max(1, crop.height * zoom)), Image.LANCZOS)
    big = big.filter(ImageFilter.UnsharpMask(radius=2, percent=100 + 60 * model, threshold=1))
    return ImageEnhance.Contrast(big).enhance(1.0 + 0.1 * (model + 1))


def _enhance(h, pro):
    parts = h.read_multipart()
    if "input_image" not in parts:
        return h.send_json(400, {"error": "input_image missing"})
    try:
        image = _image(parts["input_image"])
        zoom = int((parts.get("zoom_factor") or b"2").decode())
    except Exception as e:  # not an image, or not a number
        return h.send_json(400, {"error": str(e)})
    zoom = max(1, min(zoom, 4))
    output = h.store_file(_jpeg(enhance(image, zoom)), "image/jpeg")
    faces = []
    for face_id, box in enumerate(find_faces(image)):
        png = []
        if pro or face_id < FREE_FACES:
            crop = image.crop((box[0], box[1], box[0] + box[2], box[1] + box[3]))
            png = [h.store_file(_png(face_model(crop, zoom, m)), "image/png") for m in range(FACE_MODELS)]
        faces.append({"face_id": face_id, "box": box, "png": png})
    return h.send_json(200, {"output_images": [output], "faces": faces,
                             "num_face_models": FACE_MODELS if faces else 0,
                             "num_total_faces": len(faces), "error": None})


def skin_mask(image):
    """White where the pixel is skin-coloured (the YCbCr rule of _is_skin), else black."""
    _, cb, cr = image.convert("YCbCr").split()
    cb_ok = cb.point(lambda v: 255 if 77 <= v <= 127 else 0)
    cr_ok = cr.point(lambda v: 255 if 133 <= v <= 173 else 0)
    return ImageChops.multiply(cb_ok, cr_ok)


def smoothing_mask(crop):
    """Mid-grey plus (blurred - face) on the skin pixels, mid-grey elsewhere: a soft-light overlay."""
    blurred = crop.filter(ImageFilter.GaussianBlur(max(1, min(crop.size) // 20)))
    overlay = ImageChops.subtract(blurred, crop, 1.0, 128)
    return Image.composite(overlay, Image.new("RGB", crop.size, (128, 128, 128)), skin_mask(crop))


def _b64png(image):
    return base64.b64encode(_png(image)).decode("ascii")


def _skin_beauty(h):
    parts = h.read_multipart()
    try:
        image = _image(parts["input_image"])
    except Exception as e:  # no part, or not an image
        return h.send_json(400, {"error": str(e)})
    faces = []
    for x, y, w, hh in find_faces(image):
        crop = image.crop((x, y, x + w, y + hh))
        faces.append({"mask": _b64png(smoothing_mask(crop)), "box": [x, y, x + w, y + hh]})
    whiten = _b64png(skin_mask(image).convert("RGB")) if faces else None
    return h.send_json(200, {"session_id": None, "faces": faces, "whiten_mask": whiten})


def sky_mask(image, tolerance=60):
    """Opaque white, with the sky (flood from the top row over colours near its mean) transparent."""
    scale = max(1.0, max(image.size) / 160.0)
    small = image.resize((max(1, int(image.width / scale)), max(1, int(image.height / scale))))
    w, h = small.size
    pixels = small.load()
    top = [pixels[x, 0] for x in range(w)]
    mean = [sum(c[i] for c in top) / w for i in range(3)]
    near = lambda c: sum((c[i] - mean[i]) ** 2 for i in range(3)) <= tolerance ** 2
    sky = Image.new("L", (w, h), 0)
    marks = sky.load()
    stack = [(x, 0) for x in range(w) if near(pixels[x, 0])]
    for x, y in stack:
        marks[x, y] = 255
    while stack:
        x, y = stack.pop()
        for nx, ny in ((x + 1, y), (x - 1, y), (x, y + 1), (x, y - 1)):
            if 0 <= nx < w and 0 <= ny < h and not marks[nx, ny] and near(pixels[nx, ny]):
                marks[nx, ny] = 255
                stack.append((nx, ny))
    alpha = ImageChops.invert(sky.resize(image.size, Image.NEAREST))
    mask = Image.new("RGBA", image.size, (255, 255, 255, 255))
    mask.putalpha(alpha)
    return mask


def _sky(h):
    parts = h.read_multipart()
    try:
        image = _image(parts["input_image"])
    except Exception as e:  # no part, or not an image
        return h.send_json(400, {"error": str(e)})
    return h.send_json(200, {"mask": _b64png(sky_mask(image))})


# The hair styles of data/hosts/assets.photostudio.example/hairstyle/styles.json and their colours.
HAIR_COLOURS = {"blonde": (235, 200, 120), "copper": (190, 90, 40), "silver": (200, 205, 215)}
_uploads = {}  # image_id -> image bytes of a hair upload
_uploads_lock = threading.Lock()


def recolour_hair(image, colour, darkness=90):
    """The dark, dull pixels (value under `darkness`, saturation under 60%) take `colour`, scaled to
    their own lightness (plus a floor)."""
    lum = image.convert("L")
    _, sat, val = image.convert("HSV").split()
    hair = ImageChops.multiply(val.point(lambda v: 255 if v < darkness else 0),
                               sat.point(lambda v: 255 if v < 153 else 0))
    tinted = Image.merge("RGB", [lum.point(lambda v, c=c: min(255, c * (v + 80) // 170)) for c in colour])
    return Image.composite(tinted, image, hair)


def _upload(h, parts):
    """The image of the request (input_image, or the earlier upload that image_id names) and its id."""
    image_id = (parts.get("image_id") or b"").decode()
    data = parts.get("input_image")
    if data is not None:
        image_id = hashlib.sha256(data).hexdigest()[:24]
        with _uploads_lock:
            _uploads[image_id] = data
    with _uploads_lock:
        data = _uploads.get(image_id)
    if data is None:
        raise ValueError("no image")
    return _image(data), image_id


def _hair(h):
    parts = h.read_multipart()
    style = (parts.get("style") or b"").decode()
    if style not in HAIR_COLOURS:
        return h.send_json(400, {"error": "unknown style: " + style})
    try:
        image, image_id = _upload(h, parts)
    except Exception as e:  # no image, or not an image
        return h.send_json(400, {"error": str(e)})
    output = recolour_hair(image, HAIR_COLOURS[style])
    return h.send_json(200, {"image_id": image_id, "output": _b64png(output), "output_id": image_id + "-" + style})


def _sketch(image):
    grey = ImageOps.grayscale(image)
    return ImageOps.invert(grey.filter(ImageFilter.FIND_EDGES)).convert("RGB")


def _cartoon(image):
    edges = ImageOps.grayscale(image).filter(ImageFilter.FIND_EDGES).point(lambda v: 0 if v > 40 else 255)
    flat = ImageOps.posterize(image.filter(ImageFilter.SMOOTH_MORE), 3)
    return ImageChops.multiply(flat, edges.convert("RGB"))


# The styles of data/hosts/assets.photostudio.example/fairyai/anime_styles_6mar25.json
ART_STYLES = {
    "sketch": _sketch,
    "cartoon": _cartoon,
    "oil": lambda image: image.filter(ImageFilter.ModeFilter(5)),
    "pop_art": lambda image: ImageOps.autocontrast(ImageOps.posterize(image, 2)),
}


def _art(h):
    parts = h.read_multipart()
    style = (parts.get("style") or b"").decode()
    if style not in ART_STYLES:
        return h.send_json(400, {"error": "unknown style: " + style})
    try:
        image, image_id = _upload(h, parts)
    except Exception as e:  # no image, or not an image
        return h.send_json(400, {"error": str(e)})
    url = h.store_file(_png(ART_STYLES[style](image)), "image/png")
    return h.send_json(200, {"image_id": image_id, "output_image": url})


# The styles of data/hosts/assets.photostudio.example/restyle/styles.json
RESTYLE_STYLES = {
    "sepia": lambda image: ImageOps.colorize(ImageOps.grayscale(image), (40, 26, 13), (255, 240, 192)),
    "mono": lambda image: ImageOps.grayscale(image).convert("RGB"),
    "vivid": lambda image: ImageEnhance.Color(image).enhance(1.8),
    "cool": lambda image: Image.merge("RGB", [b.point(lambda v, k=k: min(255, int(v * k)))
                                              for b, k in zip(image.split(), (0.8, 0.95, 1.25))]),
}


def _restyle(h):
    parts = h.read_multipart()
    style = (parts.get("style_id") or b"").decode()
    if style not in RESTYLE_STYLES:
        return h.send_json(400, {"error": "unknown style: " + style})
    try:
        image, image_id = _upload(h, parts)
    except Exception as e:  # no image, or not an image
        return h.send_json(400, {"error": str(e)})
    return h.send_json(200, {"image_id": image_id, "output_image": _b64png(RESTYLE_STYLES[style](image))})


_restored = {}  # output image id -> restored image


def restore(image):
    clean = image.filter(ImageFilter.MedianFilter(3))
    clean = ImageEnhance.Color(ImageOps.autocontrast(clean, cutoff=1, preserve_tone=True)).enhance(1.3)
    return clean.filter(ImageFilter.UnsharpMask(radius=2, percent=80, threshold=2))


def _restore(h):
    try:
        image, image_id = _upload(h, h.read_multipart())
    except Exception as e:  # no image, or not an image
        return h.send_json(400, {"error": str(e)})
    restored = restore(image)
    output_id = image_id + "-restored"
    with _uploads_lock:
        _restored[output_id] = restored
    return h.send_json(200, {"image_id": image_id,
                             "output_image": {"image_id": output_id, "image": _b64png(restored)}})


def _video(h):
    form = h.read_form()
    with _uploads_lock:
        image = _restored.get(form.get("output_image_id", ""))
    if image is None or not form.get("image_id"):
        return h.send_json(404, {"error": "no restored image"})
    scale = min(1, 240 / max(image.size))
    size = (int(image.width * scale) // 2 * 2, int(image.height * scale) // 2 * 2)
    frames = []
    for step in range(24):
        dx, dy = image.width * step / 120, image.height * step / 120
        frames.append(image.resize(size, box=(dx, dy, image.width - dx, image.height - dy)))
    url = h.store_file(mp4video.mp4_bytes(frames, 12), "video/mp4")
    return h.send_json(200, {"image_id": form["image_id"], "output_video_url": url})


def cut_out(crop, tolerance=60):
    """The crop with the pixels near its border's mean colour transparent (a mask by colour distance,
    the largest of the channels' differences)."""
    w, h = crop.size
    pixels = crop.load()
    border = [pixels[x, 0] for x in range(w)] + [pixels[0, y] for y in range(h)] + [pixels[w - 1, y] for y in range(h)]
    mean = [sum(c[i] for c in border) / len(border) for i in range(3)]
    diff = ImageChops.difference(crop, Image.new("RGB", crop.size, tuple(int(v) for v in mean)))
    red, green, blue = diff.split()
    distance = ImageChops.lighter(ImageChops.lighter(red, green), blue).point(lambda v: 255 if v * 1.7 > tolerance else 0)
    out = crop.convert("RGBA")
    out.putalpha(distance)
    return out


def _passport(h):
    try:
        image = _image(h.read_multipart()["input_image"])
    except Exception as e:  # no part, or not an image
        return h.send_json(400, {"error": str(e)})
    faces = find_faces(image)
    if not faces:
        return h.send_json(200, {"output_image": "", "middle_top": None, "middle_bottom": None})
    x, y, w, hh = faces[0]
    left, top = max(0, x - w * 3 // 5), max(0, y - hh // 2)
    right = min(image.width, x + w + w * 3 // 5)
    out = cut_out(image.crop((left, top, right, image.height)))
    middle = (x + w / 2) - left
    return h.send_json(200, {"output_image": _b64png(out), "middle_top": [middle, y - top],
                             "middle_bottom": [middle, y + hh - top]})


def retouch(image):
    """Auto light: levels stretched (on the lightness, the colours keep their tone), shadows lifted,
    colour lifted; skin pixels blended with a blur."""
    lit = ImageOps.autocontrast(image, cutoff=1, preserve_tone=True).point(lambda v: int(255 * (v / 255.0) ** 0.85))
    lit = ImageEnhance.Color(lit).enhance(1.15)
    smooth = lit.filter(ImageFilter.GaussianBlur(max(1, min(image.size) // 100)))
    return Image.composite(Image.blend(lit, smooth, 0.6), lit, skin_mask(image))


def _retouch(h):
    parts = h.read_multipart()
    if "image" in parts:
        parts["input_image"] = parts.pop("image")
    try:
        image, image_id = _upload(h, parts)
    except Exception as e:  # no image, or not an image
        return h.send_json(400, {"error": str(e)})
    return h.send_json(200, {"image_id": image_id, "image": _b64png(retouch(image))})


def handle(h, method, path, query):
    if method == "POST" and path in ("api/retouch/v1/", "api/retouch/v1"):
        _retouch(h)
        return True
    if method == "POST" and path in ("api/enhance/v2", "api/enhance/v2/pro"):
        _enhance(h, path.endswith("/pro"))
        return True
    if method == "POST" and path == "api/passport/v1":
        _passport(h)
        return True
    if method == "POST" and path == "api/restore/v1":
        _restore(h)
        return True
    if method == "POST" and path == "api/video/v1/generate":
        _video(h)
        return True
    if method == "POST" and path == "api/restyle/v1":
        _restyle(h)
        return True
    if method == "POST" and path == "api/fairyai/v1/gen_image":
        _art(h)
        return True
    if method == "POST" and path == "api/hairstyler/v1":
        _hair(h)
        return True
    if method == "POST" and path == "api/sky/v1":
        _sky(h)
        return True
    if method == "POST" and path == "api/skin_beauty/v1":
        _skin_beauty(h)
        return True
    return False
