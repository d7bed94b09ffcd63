package app.editor.bitmap;

public interface CollageCallback {}
