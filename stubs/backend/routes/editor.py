"""Stub backend, part "editor": the object-removal endpoints of the app's backend, computed from the
uploaded images with Pillow (a stand-in for the real service, for runs and tests on this machine).

  POST api/object_removal/v7/auto_suggest   the objects of the image: the connected regions that
        differ in colour from the image's border colour, each with its id (its number in the list, as
        the app reads it: an integer), its box, its mask (a PNG of the box, opaque where the object
        is) and a score; the largest ones are suggested
  POST api/object_removal/v5/text_detection the text mask: small strokes that stand out from a
        median-filtered copy of the image (full-size PNG, opaque where text is)
  POST api/object_removal/v6/wire_detection the wire mask: thin dark lines, pixels much darker than
        the closed (max then min filtered) image
  POST api/object_removal/v5/erase          fills the masked area (brush, objects, text, wire masks)
        from its surroundings (a blur fill grown inwards from the area's edge); answers the result
        image (served under files/), the mask of all areas erased so far, the session

  POST api/agent/v1/recommendations        the assistant's suggestions for input_image, streamed as
        lines, each a JSON list of tool groups ({"description", "tools": [{"tool_name", "tool_args",
        "confidence_score"}]}), picked from plain measures of the image: a dark photo (low mean
        luminance) gets "auto_light", a busy one (many edge pixels) "remove_object"; none fits: no line

A session is the image uploaded as original_preview_image; a later call names it by its session_id,
or by the URL of an earlier result, which then is the image to work on.
"""
import base64
import io
import json
import threading

from PIL import Image, ImageChops, ImageFilter, ImageMath

SESSIONS = {}  # session id -> PNG bytes of its image
RESULTS = {}   # result URL -> PNG bytes
_lock = threading.Lock()
_counter = [0]

BORDER_DISTANCE = 60      # colour distance from the border colour that makes an object pixel
MIN_OBJECT_SHARE = 0.004  # smallest object, as a share of the image's area
MAX_OBJECTS = 8
FILL_SIDE = 512            # longest side the blur fill works at


def _new_id(prefix):
    with _lock:
        _counter[0] += 1
        return "%s-%d-%d" % (prefix, _counter[0], threading.get_ident() % 10000)


def _png(image):
    out = io.BytesIO()
    image.save(out, "PNG")
    return out.getvalue()


def _b64png(image):
    return base64.b64encode(_png(image)).decode("ascii")


def _open(data):
    if isinstance(data, str):
        data = base64.b64decode(data.split("base64,")[-1])
    image = Image.open(io.BytesIO(data))
    image.load()
    return image


def _alpha_mask(image, size=None):
    """An L mask (255 = marked) from a mask picture: its alpha where it has one, else its brightness."""
    if image.mode in ("RGBA", "LA") or "transparency" in image.info:
        mask = image.convert("RGBA").getchannel("A")
    else:
        mask = image.convert("L")
    mask = mask.point(lambda v: 255 if v > 127 else 0)
    if size and mask.size != size:
        mask = mask.resize(size, Image.NEAREST)
    return mask


def _session_image(parts):
    """The image to work on and its session: a new upload, a known session, or an earlier result."""
    upload = parts.get("original_preview_image")
    if upload:
        session = _new_id("sess")
        with _lock:
            SESSIONS[session] = upload
        return _open(upload).convert("RGB"), session
    session = (parts.get("session_id") or b"").decode("utf-8").strip()
    with _lock:
        data = SESSIONS.get(session) or RESULTS.get(session)
    if data is None:
        return None, session
    return _open(data).convert("RGB"), session


def _distance_to_border(image):
    """L image: the colour distance of each pixel to the median colour of the image's border."""
    w, h = image.size
    px = image.load()
    border = [px[x, 0] for x in range(w)] + [px[x, h - 1] for x in range(w)] \
        + [px[0, y] for y in range(h)] + [px[w - 1, y] for y in range(h)]
    ref = [sorted(c[i] for c in border)[len(border) // 2] for i in range(3)]
    r, g, b = [band.convert("F") for band in image.split()]
    return ImageMath.eval("convert(min(((r-%d)**2+(g-%d)**2+(b-%d)**2)**0.5, 255), 'L')" % tuple(ref),
                          r=r, g=g, b=b)


def _components(mask):
    """The 4-connected regions of a small L mask (255 = set): lists of (x, y)."""
    w, h = mask.size
    px = mask.load()
    seen = set()
    regions = []
    for y in range(h):
        for x in range(w):
            if px[x, y] == 0 or (x, y) in seen:
                continue
            stack, region = [(x, y)], []
            seen.add((x, y))
            while stack:
                cx, cy = stack.pop()
                region.append((cx, cy))
                for nx, ny in ((cx + 1, cy), (cx - 1, cy), (cx, cy + 1), (cx, cy - 1)):
                    if 0 <= nx < w and 0 <= ny < h and (nx, ny) not in seen and px[nx, ny]:
                        seen.add((nx, ny))
                        stack.append((nx, ny))
            regions.append(region)
    return regions


def detect_objects(image):
    """The objects of [image]: (box [l, t, r, b], mask PNG of the box, score), largest first."""
    w, h = image.size
    foreground = _distance_to_border(image).point(lambda v: 255 if v > BORDER_DISTANCE else 0)
    scale = min(1.0, 96.0 / max(w, h))
    sw, sh = max(1, int(w * scale)), max(1, int(h * scale))
    small = foreground.resize((sw, sh), Image.BOX).point(lambda v: 255 if v > 127 else 0)
    regions = [r for r in _components(small) if len(r) >= MIN_OBJECT_SHARE * sw * sh]
    regions.sort(key=len, reverse=True)
    objects = []
    for region in regions[:MAX_OBJECTS]:
        region_mask = Image.new("L", (sw, sh), 0)
        rp = region_mask.load()
        for x, y in region:
            rp[x, y] = 255
        region_mask = region_mask.filter(ImageFilter.MaxFilter(3)).resize((w, h), Image.NEAREST)
        full = ImageChops.multiply(region_mask, foreground)
        box = full.getbbox()
        if not box:
            continue
        crop = full.crop(box)
        picture = Image.new("RGBA", crop.size, (255, 255, 255, 0))
        picture.putalpha(crop)
        score = min(0.99, 0.5 + len(region) / float(sw * sh))
        objects.append((list(box), _b64png(picture), score))
    return objects


def text_mask(image):
    """Full-size L mask of small strokes that stand out from their surroundings (text)."""
    gray = image.convert("L")
    background = gray.filter(ImageFilter.MedianFilter(9))
    strokes = ImageChops.difference(gray, background).point(lambda v: 255 if v > 48 else 0)
    return strokes.filter(ImageFilter.MaxFilter(3))


def wire_mask(image):
    """Full-size L mask of thin dark lines (wires): much darker than the image closed around them."""
    gray = image.convert("L")
    closed = gray.filter(ImageFilter.MaxFilter(7)).filter(ImageFilter.MinFilter(7))
    lines = ImageChops.subtract(closed, gray).point(lambda v: 255 if v > 40 else 0)
    return lines.filter(ImageFilter.MaxFilter(3))


def _mask_picture(mask):
    picture = Image.new("RGBA", mask.size, (255, 255, 255, 0))
    picture.putalpha(mask)
    return picture


def blur_fill(image, mask):
    """[image] with the area of [mask] (L, 255 = fill) filled from its surroundings: normalised blurs of
    the known pixels at growing radii fill the area from its edge inwards, then the fill is smoothed.
    A large image is filled at up to FILL_SIDE pixels and the fill scaled up into the area."""
    mask = mask.filter(ImageFilter.MaxFilter(5))
    scale = FILL_SIDE / float(max(image.size))
    if scale < 1:
        small = (max(1, int(image.width * scale)), max(1, int(image.height * scale)))
        fill = blur_fill(image.resize(small, Image.BILINEAR), mask.resize(small, Image.BILINEAR))
        result = image.copy()
        result.paste(fill.resize(image.size, Image.BILINEAR), (0, 0), mask)
        return result
    filled = mask
    if not mask.getbbox():
        return image
    known = ImageChops.invert(mask)
    if not known.getbbox():
        return image.filter(ImageFilter.GaussianBlur(max(image.size)))
    result = image.copy()
    radius = 2
    while mask.getbbox():
        weight = known.filter(ImageFilter.GaussianBlur(radius))
        premultiplied = ImageChops.multiply(result, Image.merge("RGB", (known,) * 3))
        spread = premultiplied.filter(ImageFilter.GaussianBlur(radius))
        wf = weight.convert("F")
        bands = [ImageMath.eval("convert(min(s*255/max(w, 1), 255), 'L')", s=band.convert("F"), w=wf)
                 for band in spread.split()]
        reached = ImageChops.multiply(weight.point(lambda v: 255 if v > 8 else 0), mask)
        result.paste(Image.merge("RGB", bands), (0, 0), reached)
        known = ImageChops.lighter(known, reached)
        mask = ImageChops.subtract(mask, reached)
        radius *= 2
    smoothed = result.filter(ImageFilter.GaussianBlur(2))
    result.paste(smoothed, (0, 0), filled)
    return result


def _erase(h, parts):
    image, session = _session_image(parts)
    if image is None:
        return h.send_json(404, {"status": "error", "message": "no such session: " + session})
    size = image.size
    mask = Image.new("L", size, 0)
    for name in ("mask_brush", "mask_text", "mask_wire"):
        if parts.get(name):
            mask = ImageChops.lighter(mask, _alpha_mask(_open(parts[name]), size))
    if parts.get("mask_objects"):
        for obj in json.loads(parts["mask_objects"].decode("utf-8")):
            box = [int(v) for v in obj.get("box") or []]
            if len(box) != 4 or box[2] <= box[0] or box[3] <= box[1]:
                continue
            piece = _alpha_mask(_open(obj["mask"]), (box[2] - box[0], box[3] - box[1])) \
                if obj.get("mask") else Image.new("L", (box[2] - box[0], box[3] - box[1]), 255)
            mask.paste(piece, (box[0], box[1]), piece)
    if not mask.getbbox():
        return h.send_json(400, {"status": "error", "message": "nothing to erase"})
    result = blur_fill(image, mask)
    erased = mask
    if parts.get("mask_base"):
        erased = ImageChops.lighter(erased, _alpha_mask(_open(parts["mask_base"]), size))
    data = _png(result)
    url = h.store_file(data, "image/png")
    with _lock:
        RESULTS[url] = data
    invoke_sd = (parts.get("invoke_sd") or b"").decode("utf-8").strip().lower() == "true"
    return h.send_json(200, {
        "session_id": session,
        "event_id": _new_id("event"),
        "edited_image": {"image_id": _new_id("image"), "image": url, "mask": _b64png(_mask_picture(erased))},
        "result_session_id": _new_id("sd") if invoke_sd else None,
    })


def _auto_suggest(h, parts):
    image, session = _session_image(parts)
    if image is None:
        return h.send_json(404, {"status": "error", "message": "no such session: " + session})
    objects = []
    for i, (box, mask, score) in enumerate(detect_objects(image)):
        objects.append({"mask_id": str(i), "accuracy": "%.2f" % score, "mask": mask,
                        "object_type": "object", "object_description": "object %d" % (i + 1), "box": box})
    suggested = [o["mask_id"] for o in objects[:3]]
    return h.send_json(200, {"event_id": _new_id("event"), "session_id": session,
                             "detected_objects": objects, "suggest_object_ids": suggested})


def _detection(h, parts, wire):
    image, session = _session_image(parts)
    if image is None:
        return h.send_json(404, {"status": "error", "message": "no such session: " + session})
    mask = wire_mask(image) if wire else text_mask(image)
    found = mask.getbbox() is not None
    return h.send_json(200, {"session_id": session, "event_id": _new_id("event"),
                             "mask": _b64png(_mask_picture(mask)) if found else "",
                             "having_text": found and not wire, "having_wire": found and wire})


DARK_MEAN = 90       # mean luminance (0-255) below which a photo is dark
EDGE_LEVEL = 48      # edge filter response that makes an edge pixel
BUSY_SHARE = 0.06    # share of edge pixels from which a photo is busy


def recommendations(image):
    """The tool groups for [image]: one a fitting rule, with the measure as the tool's score."""
    grey = image.convert("L")
    grey.thumbnail((256, 256))
    pixels = list(grey.getdata())
    mean = sum(pixels) / float(len(pixels))
    edges = grey.filter(ImageFilter.FIND_EDGES).point(lambda v: 255 if v > EDGE_LEVEL else 0)
    edge_share = edges.histogram()[255] / float(len(pixels))
    groups = []
    if mean < DARK_MEAN:
        groups.append({"description": "Brighten the dark photo", "tools": [
            {"tool_name": "auto_light", "tool_args": {"style": "auto"},
             "confidence_score": round(1 - mean / DARK_MEAN, 3)}]})
    if edge_share > BUSY_SHARE:
        groups.append({"description": "Clear the busy background", "tools": [
            {"tool_name": "remove_object", "tool_args": None,
             "confidence_score": round(min(1.0, edge_share / (2 * BUSY_SHARE)), 3)}]})
    return groups


def _recommendations(h, parts):
    if "input_image" not in parts:
        return h.send_json(400, {"status": "error", "message": "no input_image"})
    try:
        image = _open(parts["input_image"]).convert("RGB")
    except Exception as e:  # not an image
        return h.send_json(400, {"status": "error", "message": str(e)})
    lines = "".join(json.dumps([group]) + "\n" for group in recommendations(image))
    return h.send_bytes(200, "application/x-ndjson", lines.encode("utf-8"))


def handle(h, method, path, query):
    if method == "POST" and path == "api/agent/v1/recommendations":
        _recommendations(h, h.read_multipart())
        return True
    if method != "POST" or not path.startswith("api/object_removal/"):
        return False
    routes = {
        "api/object_removal/v7/auto_suggest": lambda parts: _auto_suggest(h, parts),
        "api/object_removal/v5/erase": lambda parts: _erase(h, parts),
        "api/object_removal/v5/text_detection": lambda parts: _detection(h, parts, False),
        "api/object_removal/v6/wire_detection": lambda parts: _detection(h, parts, True),
    }
    route = routes.get(path)
    if route is None:
        return False
    route(h.read_multipart())
    return True
