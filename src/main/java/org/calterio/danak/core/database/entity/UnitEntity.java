/*
 * Room row for one unit, keyed by a caller-supplied string id instead of a generated number, with
 * every other column stored as a nullable String. Since no constructor is declared, Room builds
 * rows through the implicit no-argument constructor and the public fields. Values that look
 * numeric, such as passThreshold, stay as text in the table.
 */
package org.calterio.danak.core.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class UnitEntity {

    public String getAwardStar() {
        return awardStar;
    }

    public String getCatAudio() {
        return catAudio;
    }

    public String getConfig() {
        return config;
    }

    public String getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getParams() {
        return params;
    }

    public String getPassThreshold() {
        return passThreshold;
    }

    public String getShowBack() {
        return showBack;
    }

    public String getTarget() {
        return target;
    }

    public String getUbIndex() {
        return ubIndex;
    }

    public void setAwardStar(String awardStar) {
        this.awardStar = awardStar;
    }

    public void setCatAudio(String catAudio) {
        this.catAudio = catAudio;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPassThreshold(String passThreshold) {
        this.passThreshold = passThreshold;
    }

    public void setShowBack(String showBack) {
        this.showBack = showBack;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUbIndex(String ubIndex) {
        this.ubIndex = ubIndex;
    }

    @NonNull
    @PrimaryKey
    public String id;
    public String catAudio;
    public String lang;
    public String awardStar;
    public String passThreshold;
    public String config;
    public String ubIndex;
    public String params;
    public String icon;

    /**
     * Gson reads and writes this field under the JSON key targetDuration, while Room still names
     * the column duration because SerializedName only affects Gson.
     */
    @SerializedName("targetDuration")
    public String duration;
    public String showBack;
    public String target;

}
