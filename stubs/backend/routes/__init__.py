"""Each module here answers one part's endpoints of the stub backend: handle(handler, method, path, query)."""
