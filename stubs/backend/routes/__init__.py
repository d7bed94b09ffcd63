"""Each module here answers one feature's endpoints of the stub backend: handle(handler, method, path, query)."""
