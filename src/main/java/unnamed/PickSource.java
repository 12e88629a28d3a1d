package unnamed;

/* Where a picked item comes from. */
public enum PickSource {
    GALLERY,
    CAMERA,
}
