"""The purchase tracker of the stub backend (stand-in for tracker.appbackend.example, which the app's
HTTP client sends to hosts/tracker.appbackend.example/ here).

POST hosts/tracker.appbackend.example/api/apps/transaction.php
     form deviceID, os, sub_id, country, current_time, phone_name, os_version, version, extend,
     signature -> 200 {"status": "success"} when the signature is the MD5 (hex) of the fields
     deviceID|os|sub_id|country|current_time|phone_name|os_version|version, as the app signs them;
     else 400. An accepted transaction is kept (in memory, for this run).
GET  the same path ?deviceID=<id> -> {"transactions": [...]}: the transactions kept for that device.
"""
import hashlib
import threading

PATH = "hosts/tracker.appbackend.example/api/apps/transaction.php"
SIGNED = ("deviceID", "os", "sub_id", "country", "current_time", "phone_name", "os_version", "version")

_transactions = []
_lock = threading.Lock()


def handle(h, method, path, query):
    if path != PATH:
        return False
    if method == "POST":
        form = h.read_form()
        expected = hashlib.md5("|".join(form.get(k, "") for k in SIGNED).encode("utf-8")).hexdigest()
        if form.get("signature", "") != expected:
            h.send_json(400, {"status": "error", "message": "signature does not match the fields"})
            return True
        with _lock:
            _transactions.append(form)
        h.send_json(200, {"status": "success"})
        return True
    if method == "GET":
        device = query.get("deviceID", "")
        with _lock:
            found = [t for t in _transactions if t.get("deviceID") == device]
        h.send_json(200, {"transactions": found})
        return True
    return False
