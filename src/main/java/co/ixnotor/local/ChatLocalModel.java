package co.ixnotor.local;

/**
 * One row of the chat screen. type 0 is a message of the signed-in user, type 1 a message of
 * someone else.
 */
public class ChatLocalModel {

    private int type;
    private String fullName;
    private String description;
    private String createdAt;

    public ChatLocalModel(int type, String fullName, String description, String createdAt) {
        this.type = type;
        this.fullName = fullName;
        this.description = description;
        this.createdAt = createdAt;
    }

    public int getType() {
        return type;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
