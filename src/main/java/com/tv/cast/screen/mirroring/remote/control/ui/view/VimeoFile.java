/*
 * Plain mutable record of one media file's metadata. toString prints the fields in its own order,
 * not declaration order: quality, url, ext, filename, author, size, duration. Null fields print as
 * null, and duration is the only unquoted value.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class VimeoFile {
    public String author;
    public String extension;
    public String fileName;
    public String fileSize;
    public Integer duration;
    public String quality;
    public String url;

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("VimeoFile{quality='");
        s.append(this.quality).append('\'').append(", url='");
        s.append(this.url).append('\'').append(", ext='");
        s.append(this.extension).append('\'').append(", filename='");
        s.append(this.fileName).append('\'').append(", author='");
        s.append(this.author).append('\'').append(", size='");
        s.append(this.fileSize).append('\'').append(", duration=");
        s.append(this.duration);
        s.append('}');
        return s.toString();
    }
}
