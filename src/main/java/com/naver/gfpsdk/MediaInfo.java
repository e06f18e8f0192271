/*
 * Mutable holder for one video ad's URL, title, start, end and duration times, width, height and
 * skippable flag, filled through setters and read through getters. Fields keep their Java defaults
 * (null, 0 or false) until set.
 */
package com.naver.gfpsdk;

public class MediaInfo {


    public String url;
    public String title;
    public double startTime;
    public double endTime;
    public double duration;
    public int width;
    public int height;
    public boolean skippable;

    public double getEndTime() {
        return endTime;
    }

    public double getStartTime() {
        return startTime;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public double getDuration() {
        return duration;
    }

    /**
     * True only for a strictly positive duration, so the default 0 and negative values both count
     * as having no duration.
     */
    public boolean hasDuration() {
        return duration > 0D;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public void setHeight(int height) {
        this.height = height;;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }
}
