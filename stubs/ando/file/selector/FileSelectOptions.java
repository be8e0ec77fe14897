/* Stand-in for the ando file selector (ando.file.selector), which no registry serves: the members this app calls. */
package ando.file.selector;

/** Which kind of file a selection accepts. */
public class FileSelectOptions {
    private FileType fileType;

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public FileType getFileType() {
        return fileType;
    }
}
