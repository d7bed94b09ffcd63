#!/usr/bin/env python3
"""Stand-in for the app's backend (the host R.string.base_endpoint names), for runs and tests on
this machine only. Python 3 standard library, no outside packages.

It answers the ApiService / IntegrityService endpoints the start path calls, from the request:
  POST integrity-service/v1/verify   form field "payload" -> {"token", "exp"}; the token is a digest
                                     of the payload, remembered as issued, valid for an hour
  GET  api/users/v1/userInfo         "Authorization: Bearer <jwt>" -> the user that jwt names
                                     (user_id = digest of the jwt); no bearer -> 401
  GET  api/subscription/v1/<id>      401 without a bearer, else 404 (this stand-in sells nothing)
  GET  api/templates/v1/categories   categories of data/templates_categories.json whose
                                     "category_id" equals the categoryId query value, a page
                                     (page, page_size) at a time, with the next page's URL
  GET  hosts/<host>/<path>             the file data/hosts/<host>/<path>: the outside asset and stock
                                     hosts that the app's HTTP client sends here (R.array.stub_hosts)
  GET  files/<name>                    a file this server made (an image result) and named in an answer
Each feature's endpoints stand in routes/<feature>.py: handle(handler, method, path, query) -> True when
it answered. Image work uses Pillow (Debian's python3-pil, run by /usr/bin/python3).
Every api/ request that carries an X-INTEGRITY-TOKEN this server did not issue (or issued and now
expired) gets 401, as the real service refuses a stale integrity token.

Start: python3 stubs/backend/server.py --port 8765   (--port 0 picks a free port)
It prints "listening on port N" once it accepts requests.
"""
import argparse
import warnings
with warnings.catch_warnings():
    warnings.simplefilter("ignore", DeprecationWarning)
    import cgi
import hashlib
import importlib
import io
import mimetypes
import pkgutil
import json
import os
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA_DIR = os.path.join(HERE, "data")
FILES = {}  # name -> (content type, bytes) of results this server made
_files_lock = threading.Lock()
TOKEN_LIFETIME_SECONDS = 3600

_issued = {}  # integrity token -> expiry (epoch seconds)
_issued_lock = threading.Lock()


def digest(text, length=32):
    return hashlib.sha256(text.encode("utf-8")).hexdigest()[:length]


def bearer(value):
    if not value:
        return ""
    value = value.strip()
    if value.lower().startswith("bearer"):
        value = value[len("bearer"):]
    return value.strip()


def load_data(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    server_version = "StubBackend/1"

    def log_message(self, fmt, *args):
        sys.stderr.write("stub-backend: " + (fmt % args) + "\n")

    def send_json(self, status, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_form(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8") if length else ""
        return {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}

    def send_bytes(self, status, content_type, data):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def read_multipart(self):
        """The parts of a multipart/form-data body: name -> bytes (a file part's content, or a field's)."""
        form = cgi.FieldStorage(fp=io.BytesIO(self.read_body()), headers=self.headers,
                                environ={"REQUEST_METHOD": "POST"}, keep_blank_values=True)
        parts = {}
        for item in form.list or []:
            value = item.value
            parts[item.name] = value if isinstance(value, bytes) else value.encode("utf-8")
        return parts

    def base_url(self):
        return "http://%s/" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1])

    def store_file(self, data, content_type="image/png"):
        """Keeps a result and gives the URL it is served at."""
        name = digest(repr(time.time_ns()) + str(len(data)), 24) + (mimetypes.guess_extension(content_type) or "")
        with _files_lock:
            FILES[name] = (content_type, data)
        return self.base_url() + "files/" + name

    def integrity_refused(self, path):
        """An api/ request with an integrity token this server does not know is refused."""
        if not path.startswith("api/"):
            return False
        token = bearer(self.headers.get("X-INTEGRITY-TOKEN"))
        if not token:
            return False
        with _issued_lock:
            expiry = _issued.get(token)
        return expiry is None or expiry < time.time()

    def route(self, method):
        url = urlsplit(self.path)
        path = url.path.lstrip("/")
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if self.integrity_refused(path):
            return self.send_json(401, {"status": "error", "message": "integrity token refused"})

        if method == "POST" and path == "integrity-service/v1/verify":
            payload = self.read_form().get("payload")
            if payload is None:
                return self.send_json(400, {"status": "error", "message": "payload missing"})
            now = int(time.time())
            token = "itk-" + digest("%s|%d" % (payload, time.time_ns()))
            with _issued_lock:
                _issued[token] = now + TOKEN_LIFETIME_SECONDS
            return self.send_json(200, {"token": token, "exp": now + TOKEN_LIFETIME_SECONDS})

        if method == "GET" and path == "api/users/v1/userInfo":
            jwt = bearer(self.headers.get("Authorization"))
            if not jwt:
                return self.send_json(401, {"status": "error", "message": "sign-in required"})
            user = {"user_id": digest(jwt, 24), "email": None, "subscriber": None,
                    "subscriber_v2": None}
            return self.send_json(200, {"status": "success", "data": {"user": user}})

        if method == "GET" and path.startswith("api/subscription/v1/"):
            if not bearer(self.headers.get("Authorization")):
                return self.send_json(401, {"status": "error", "message": "sign-in required"})
            return self.send_json(404, {"status": "error", "message": "no subscription"})

        if method == "GET" and path == "api/templates/v1/categories":
            wanted = query.get("categoryId", "")
            items = [c for c in load_data("templates_categories.json")["categories"]
                     if c.get("category_id") == wanted]
            page, size = int(query.get("page", 0)), int(query.get("page_size", 0)) or len(items) or 1
            more = (page + 1) * size < len(items)
            next_page = ("%sapi/templates/v1/categories?categoryId=%s&page=%d&page_size=%d"
                         % (self.base_url(), wanted, page + 1, size)) if more else None
            return self.send_json(200, {"status": "success", "data": items[page * size:(page + 1) * size],
                                        "next_page": next_page})

        if method == "GET" and path.startswith("files/"):
            with _files_lock:
                found = FILES.get(path[len("files/"):])
            if found:
                return self.send_bytes(200, found[0], found[1])

        if method == "GET" and path.startswith("hosts/"):
            file = os.path.normpath(os.path.join(DATA_DIR, path))
            if file.startswith(os.path.join(DATA_DIR, "hosts")) and os.path.isfile(file):
                with open(file, "rb") as f:
                    data = f.read()
                ctype = mimetypes.guess_type(file)[0] or "application/json"
                return self.send_bytes(200, ctype, data)

        for module in ROUTES:
            if module.handle(self, method, path, query):
                return None

        return self.send_json(404, {"status": "error", "message": "no such endpoint: " + path})

    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")

    def do_PUT(self):
        self.route("PUT")


def load_routes():
    sys.path.insert(0, HERE)
    found = sorted(m.name for m in pkgutil.iter_modules([os.path.join(HERE, "routes")]))
    return [importlib.import_module("routes." + name) for name in found]


ROUTES = []


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--host", default="127.0.0.1")
    args = parser.parse_args()
    ROUTES.extend(load_routes())
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("listening on port %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
