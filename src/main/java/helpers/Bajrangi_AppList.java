/*
 * Holds one entry of the app list, set once in the constructor and read only through getters,
 * since the class has no setters.
 */
package helpers;

/**
 * one app of the maker's app list, as the admin server sends it.
 */
public class Bajrangi_AppList {

    private int code;
    private String title;
    private String packgeName;
    private String imgPath;
    /**
     * The colour is kept as text, such as "#FF4081"; the start screen tests expect the install
     * button's background to equal Color.parseColor of it.
     */
    private String buttonColor;

    public Bajrangi_AppList(int code, String title, String packgeName, String imgPath, String buttonColor) {
        this.code = code;
        this.title = title;
        this.packgeName = packgeName;
        this.imgPath = imgPath;
        this.buttonColor = buttonColor;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getPackgeName() {
        return packgeName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getButtonColor() {
        return buttonColor;
    }
}
