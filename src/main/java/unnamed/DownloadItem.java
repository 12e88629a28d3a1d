/*
 * Mutable row model for the download lists. Every field has a getter and a setter, so a running
 * task's progress is written into the same instance the list shows. The video is held by
 * reference, so changes made through getVideo show in this item too. percent holds the numeric
 * progress, while percentString and the other strings are ready-made display texts. Nothing here
 * keeps them in step, so whoever writes them must update both.
 */
package unnamed;

/**
 * One row of the download lists: the stored DownloadVideo plus the live progress texts of its
 * running task (speed, percent, downloaded size) and a status text.
 */
public final class DownloadItem {
    private DownloadVideo video;
    private String speedString;
    /**
     * No range is enforced on this value, and it is set separately from percentString.
     */
    private int percent;
    private String percentString;
    private String downloadSizeString;
    private String status;

    public DownloadItem(DownloadVideo video, String speedString, int percent, String percentString,
                        String downloadSizeString, String status) {
        this.video = video;
        this.speedString = speedString;
        this.percent = percent;
        this.percentString = percentString;
        this.downloadSizeString = downloadSizeString;
        this.status = status;
    }

    public DownloadVideo getVideo() {
        return video;
    }

    public void setVideo(DownloadVideo video) {
        this.video = video;
    }

    public String getSpeedString() {
        return speedString;
    }

    public void setSpeedString(String speedString) {
        this.speedString = speedString;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getPercentString() {
        return percentString;
    }

    public void setPercentString(String percentString) {
        this.percentString = percentString;
    }

    public String getDownloadSizeString() {
        return downloadSizeString;
    }

    public void setDownloadSizeString(String downloadSizeString) {
        this.downloadSizeString = downloadSizeString;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
