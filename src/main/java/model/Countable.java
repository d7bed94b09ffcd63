package model;

/** Something that holds a count (EditorViewModel.countOf reads it). */
public interface Countable {
    int count();
}
