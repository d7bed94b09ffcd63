"""Remove-background endpoint of the stub backend (stand-in for the app's cut-out service).

POST api/rmbg/v1   multipart part "input_image" (the photo) ->
                   {"output": base64 PNG mask (white, the mask in alpha), "box": [left, top, right, bottom], "object": label}
The mask is computed from the upload: a pixel is foreground (255) when its colour lies farther
than a threshold from the mean colour of the image's border, else background (0). The box bounds
the foreground; with no foreground it is [0, 0, 0, 0] (the app then says no background was found).
"""
import base64
import io

from PIL import Image

THRESHOLD = 60  # summed RGB distance from the border colour that counts as foreground


def border_colour(img):
    w, h = img.size
    px = img.load()
    edge = [px[x, 0] for x in range(w)] + [px[x, h - 1] for x in range(w)]
    edge += [px[0, y] for y in range(h)] + [px[w - 1, y] for y in range(h)]
    return tuple(sum(c[i] for c in edge) // len(edge) for i in range(3))


def cut_out_mask(data):
    img = Image.open(io.BytesIO(data)).convert("RGB")
    bg = border_colour(img)
    mask = Image.new("L", img.size, 0)
    src, dst = img.load(), mask.load()
    w, h = img.size
    for y in range(h):
        for x in range(w):
            r, g, b = src[x, y]
            if abs(r - bg[0]) + abs(g - bg[1]) + abs(b - bg[2]) > THRESHOLD:
                dst[x, y] = 255
    return mask


def handle(h, method, path, query):
    if method != "POST" or path != "api/rmbg/v1":
        return False
    image = h.read_multipart().get("input_image")
    if not image:
        h.send_json(400, {"status": "error", "message": "input_image missing"})
        return True
    try:
        mask = cut_out_mask(image)
    except OSError:
        h.send_json(400, {"status": "error", "message": "input_image is not an image"})
        return True
    bbox = mask.getbbox()
    box = list(bbox) if bbox else [0, 0, 0, 0]
    out = io.BytesIO()
    rgba = Image.new("RGBA", mask.size, (255, 255, 255, 0))
    rgba.putalpha(mask)
    rgba.save(out, "PNG")
    h.send_json(200, {"output": base64.b64encode(out.getvalue()).decode("ascii"), "box": box,
                      "object": "object" if bbox else None})
    return True
