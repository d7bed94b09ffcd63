"""Video enhancer endpoints of the stub backend (stand-in for the app's video enhancement service).

POST api/video/v1/tasks          form zoom_factor (the quality: HD, FHD, 2K), push_notification_token ->
                                 a new task {task_id, upload_signed_url, status "Processing", created_at, progress 0};
                                 the upload URL is a PUT URL on this server
PUT  api/video/v1/uploads/<id>   the task's video (the body): the result is made from it and the task completes
GET  api/video/v1/tasks/<id>     the task: status and progress; once complete, download_signed_url (a files/ URL,
                                 which the app fetches with fetchByFileUrl)
This stand-in has no video codec: the enhanced video is the uploaded video itself, stored again as a
file of its own (MP4 boxes as uploaded). It sends no push message: the app finds the result by polling.
"""
import re
import threading
import time
import uuid

_tasks = {}
_lock = threading.Lock()

TASK = re.compile(r"api/video/v1/tasks/([0-9a-f-]+)$")
UPLOAD = re.compile(r"api/video/v1/uploads/([0-9a-f-]+)$")


def _answer(task):
    return {k: task.get(k) for k in ("task_id", "upload_signed_url", "status", "created_at",
                                      "download_signed_url", "progress")}


def handle(h, method, path, query):
    if method == "POST" and path == "api/video/v1/tasks":
        form = h.read_form()
        quality = form.get("zoom_factor", "")
        if quality not in ("HD", "FHD", "2K"):
            h.send_json(400, {"status": "error", "message": "unknown zoom_factor: " + quality})
            return True
        task_id = str(uuid.uuid4())
        task = {"task_id": task_id, "quality": quality, "status": "Processing", "progress": 0,
                "created_at": int(time.time() * 1000),
                "upload_signed_url": h.base_url() + "api/video/v1/uploads/" + task_id,
                "token": form.get("push_notification_token", "")}
        with _lock:
            _tasks[task_id] = task
        h.send_json(200, _answer(task))
        return True

    found = UPLOAD.match(path) if method == "PUT" else TASK.match(path) if method == "GET" else None
    if not found:
        return False
    with _lock:
        task = _tasks.get(found.group(1))
    if task is None:
        h.send_json(404, {"status": "error", "message": "no such task"})
        return True
    if method == "GET":
        h.send_json(200, _answer(task))
        return True
    video = h.read_body()
    if not video:
        h.send_json(400, {"status": "error", "message": "empty upload"})
        return True
    url = h.store_file(video, "video/mp4")
    with _lock:
        task.update(status="Completed", progress=100, download_signed_url=url)
    h.send_bytes(200, "application/json", b"")
    return True
