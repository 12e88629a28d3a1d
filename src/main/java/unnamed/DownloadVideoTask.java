/*
 * Holds one download job as a stored row plus the transient state of its running transfer. The
 * long constructor and the getter and setter pairs map the stored columns one to one, while the
 * fields after the live-state marker are filled in by the running download. The helper methods
 * turn the stored percent text and the live byte counts into display strings, and classify
 * taskState and videoType. clone gives a copy typed as DownloadVideoTask.
 */
package unnamed;

import java.util.Locale;

/**
 * Entity of table DOWNLOAD_VIDEO_TASK: one download job (type 0 a video to resolve, 1 a ready
 * media list). Besides the stored columns it carries the live state of a running download
 * (final URL, save dir, sizes, speed, pause flag), which is not stored. taskState 6 is success,
 * 7 is error.
 */
public class DownloadVideoTask extends DbEntity implements Cloneable {
    /**
     * Boxed Long, so it is null after the no-arg constructor until a caller sets it.
     */
    private Long id;
    /**
     * Boxed, so a null value throws NullPointerException if compared as type == 0 without a null
     * check first.
     */
    private Integer type;
    /**
     * DownloadPaths.fileNameFor hashes this key to name the task's folder.
     */
    private String taskKey;
    private String videoUrl;
    private String videoTitle;
    private String cover;
    private String sourceId;
    private String mimeType;
    private Long downloadTime;
    /**
     * Progress kept as text holding a float such as "42.46"; getPercentString parses it, so
     * anything unparsable shows as 0.0%.
     */
    private String percent;
    /**
     * Boxed state code; isSuccessState and isErrorState test it for 6 and 7 after a null check.
     */
    private Integer taskState;
    /**
     * Only the exact text "1" marks HLS in isHlsType; null or any other value counts as a single
     * file.
     */
    private String videoType;
    /**
     * Byte counts kept as text; nothing in this class parses them, unlike the live long sizes
     * below.
     */
    private String cachedLength;
    private String totalLength;
    /**
     * HLS segment counts, also kept as text.
     */
    private String cachedTs;
    private String totalTs;
    private String completed;
    private String fileName;
    private String filePath;
    /**
     * The JSON texts are stored as given; this class never parses them.
     */
    private String videoJson;
    private String downloadMediaJson;
    private Integer downloadMediaPosition;
    private String ext;
    private String exta;
    private String extb;
    private Long createTime;

    // Live download state, not stored.
    private String finalUrl;
    /**
     * Neither constructor sets these runtime fields, so every new or loaded instance starts with
     * null strings, zero sizes and speed, and paused false.
     */
    private String mFileHash;
    private String mSaveDir;
    private long downloadSize;
    private long totalSize;
    /**
     * Bytes per second; getSpeedString truncates it to whole bytes before formatting.
     */
    private float speed;
    private boolean paused;

    public DownloadVideoTask() {
    }

    /**
     * Arguments follow the stored column order; many are Strings, so a swapped pair compiles yet
     * lands in the wrong column.
     */
    public DownloadVideoTask(Long id, Integer type, String taskKey, String videoUrl, String videoTitle, String cover, String sourceId, String mimeType, Long downloadTime, String percent, Integer taskState, String videoType, String cachedLength, String totalLength, String cachedTs, String totalTs, String completed, String fileName, String filePath, String videoJson, String downloadMediaJson, Integer downloadMediaPosition, String ext, String exta, String extb, Long createTime) {
        this.id = id;
        this.type = type;
        this.taskKey = taskKey;
        this.videoUrl = videoUrl;
        this.videoTitle = videoTitle;
        this.cover = cover;
        this.sourceId = sourceId;
        this.mimeType = mimeType;
        this.downloadTime = downloadTime;
        this.percent = percent;
        this.taskState = taskState;
        this.videoType = videoType;
        this.cachedLength = cachedLength;
        this.totalLength = totalLength;
        this.cachedTs = cachedTs;
        this.totalTs = totalTs;
        this.completed = completed;
        this.fileName = fileName;
        this.filePath = filePath;
        this.videoJson = videoJson;
        this.downloadMediaJson = downloadMediaJson;
        this.downloadMediaPosition = downloadMediaPosition;
        this.ext = ext;
        this.exta = exta;
        this.extb = extb;
        this.createTime = createTime;
    }

    /**
     * The accessors below read and write fields directly with no checks, returning boxed values as
     * stored, possibly null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(Long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getCachedLength() {
        return cachedLength;
    }

    public void setCachedLength(String cachedLength) {
        this.cachedLength = cachedLength;
    }

    public String getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(String totalLength) {
        this.totalLength = totalLength;
    }

    public String getCachedTs() {
        return cachedTs;
    }

    public void setCachedTs(String cachedTs) {
        this.cachedTs = cachedTs;
    }

    public String getTotalTs() {
        return totalTs;
    }

    public void setTotalTs(String totalTs) {
        this.totalTs = totalTs;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVideoJson() {
        return videoJson;
    }

    public void setVideoJson(String videoJson) {
        this.videoJson = videoJson;
    }

    public String getDownloadMediaJson() {
        return downloadMediaJson;
    }

    public void setDownloadMediaJson(String downloadMediaJson) {
        this.downloadMediaJson = downloadMediaJson;
    }

    public Integer getDownloadMediaPosition() {
        return downloadMediaPosition;
    }

    public void setDownloadMediaPosition(Integer downloadMediaPosition) {
        this.downloadMediaPosition = downloadMediaPosition;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExta() {
        return exta;
    }

    public void setExta(String exta) {
        this.exta = exta;
    }

    public String getExtb() {
        return extb;
    }

    public void setExtb(String extb) {
        this.extb = extb;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    /**
     * The accessor names keep the field's m prefix as spelled, getmFileHash and setmFileHash.
     */
    public String getmFileHash() {
        return mFileHash;
    }

    public void setmFileHash(String mFileHash) {
        this.mFileHash = mFileHash;
    }

    public String getmSaveDir() {
        return mSaveDir;
    }

    public void setmSaveDir(String mSaveDir) {
        this.mSaveDir = mSaveDir;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** True when the download is an HLS playlist (videoType "1"). */
    public boolean isHlsType() {
        // The constant comes first, so a null videoType yields false instead of throwing.
        return "1".equals(videoType);
    }

    public boolean isSuccessState() {
        // The null check must run first because taskState == 6 unboxes; a null state gives false.
        return taskState != null && taskState == 6;
    }

    public boolean isErrorState() {
        // Same guard as isSuccessState; for example, state 6, null or any code but 7 gives false.
        return taskState != null && taskState == 7;
    }

    /** Percent text such as "42.5%"; the stored percent is a float written as text. */
    public String getPercentString() {
        try {
            // For example, percent "42.46" gives "42.5%"; Locale.US keeps the decimal point a dot
            // under every device locale.
            return String.format(Locale.US, "%.1f%%", Float.parseFloat(percent));
        } catch (Exception e) {
            // A null or non-numeric percent makes parseFloat throw, and the text falls back to
            // zero.
            return "0.0%";
        }
    }

    public String getSpeedString() {
        // Speed is cut to whole bytes first: 1536.7 becomes 1536 and prints as "1.50KB/s".
        return sizeText((long) speed) + "/s";
    }

    public String getDownloadSizeString() {
        // Formats the live downloadSize, not the stored cachedLength text.
        return sizeText(downloadSize);
    }

    /**
     * Picks the largest 1024-based unit below the value: 500 gives "500B", 1536 gives "1.50KB" and
     * 5242880 gives "5.00MB"; a negative count stays in the byte branch.
     */
    private static String sizeText(long bytes) {
        if (bytes < 1024L) {
            return bytes + "B";
        } else if (bytes < 1024L * 1024L) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        } else if (bytes < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024f));
        }
        // Covers 1073741824 bytes and up; for example, 3221225472 gives "3.00GB". No larger unit
        // exists.
        return String.format(Locale.US, "%.2fGB", bytes / (1024f * 1024f * 1024f));
    }

    @Override
    public DownloadVideoTask clone() {
        try {
            // Uses the inherited clone and casts the result; since this class implements
            // Cloneable, the catch turns the checked exception into an AssertionError instead of
            // declaring it.
            return (DownloadVideoTask) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // Only id, key, state, URL and percent appear; the JSON columns and runtime fields are
        // left out.
        return "DownloadVideoTask{id=" + id + ", taskKey=" + taskKey + ", taskState=" + taskState
                + ", videoUrl=" + videoUrl + ", percent=" + percent + "}";
    }
}
