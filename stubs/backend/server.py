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
                                     "category_id" equals the categoryId query value
Every api/ request that carries an X-INTEGRITY-TOKEN this server did not issue (or issued and now
expired) gets 401, as the real service refuses a stale integrity token.

Start: python3 stubs/backend/server.py --port 8765   (--port 0 picks a free port)
It prints "listening on port N" once it accepts requests.
"""
import argparse
import hashlib
import json
import os
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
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
            return self.send_json(200, {"status": "success", "data": items, "next_page": None})

        return self.send_json(404, {"status": "error", "message": "no such endpoint: " + path})

    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--host", default="127.0.0.1")
    args = parser.parse_args()
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("listening on port %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
