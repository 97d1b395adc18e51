package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class VimeoFile {
    public String author;
    public String extension;
    public String fileName;
    public String fileSize;
    public Integer duration;
    public String quality;
    public String url;

    /**
     * Output order differs from declaration order and uses the labels ext and size. duration is
     * appended unquoted, so null prints as null.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder s = StringConcat.newBuilder("VimeoFile{quality='");
        StringConcat.appendField(s, this.quality, '\'', ", url='");
        StringConcat.appendField(s, this.url, '\'', ", ext='");
        StringConcat.appendField(s, this.extension, '\'', ", filename='");
        StringConcat.appendField(s, this.fileName, '\'', ", author='");
        StringConcat.appendField(s, this.author, '\'', ", size='");
        StringConcat.appendField(s, this.fileSize, '\'', ", duration=");
        s.append(this.duration);
        s.append('}');
        return s.toString();
    }
}
