package co.ixnotor.local;

/**
 * A photo picked for an inquiry (or a helpdesk ticket, a visitor): its file path and, once
 * captioned in the image editor, its note.
 */
public class AddImageModel {

    private String note;
    private String pathImage;
    private String flag;

    public AddImageModel(String pathImage, String flag) {
        this.pathImage = pathImage;
        this.flag = flag;
    }

    public AddImageModel(String note, String pathImage, String flag) {
        this.note = note;
        this.pathImage = pathImage;
        this.flag = flag;
    }

    public String getPathImage() {
        return pathImage;
    }

    public String getNote() {
        return note;
    }
}
