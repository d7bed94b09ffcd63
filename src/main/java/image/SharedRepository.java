package image;

/** What EditorViewModel fetches when it starts (its native _000O000o0). */
public final class SharedRepository {
}
