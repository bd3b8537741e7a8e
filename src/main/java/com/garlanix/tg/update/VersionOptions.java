/*
 * Holds the update details in immutable, serializable form, so they can travel as an Intent extra:
 * download URL, target path, version name and description, and whether the update is forced. The
 * nested Builder collects the values and build copies them in. Fields left unset stay null, or
 * false for the forced flag.
 */
package com.garlanix.tg.update;

import java.io.Serializable;

public final class VersionOptions implements Serializable
{
    private final boolean mForceUpdate;
    private final String mDownloadUrl;
    private final String mVersionDescription;
    private final String mVersionName;
    private final String mDownloadPath;

    /**
     * Each builder field is copied once, so later changes to the builder do not reach an instance
     * that is already built.
     */
    private VersionOptions(Builder builder)
    {
        mDownloadUrl = builder.downloadUrl;
        mVersionName = builder.versionName;
        mVersionDescription = builder.versionDescription;
        mForceUpdate = builder.forceUpdate;
        mDownloadPath = builder.downloadPath;
    }

    public String getDownloadPath()
    {
        return mDownloadPath;
    }

    public String getDownloadUrl()
    {
        return mDownloadUrl;
    }

    public String getVersionDescription()
    {
        return mVersionDescription;
    }

    public String getVersionName()
    {
        return mVersionName;
    }

    public boolean isForceUpdate()
    {
        return mForceUpdate;
    }

    public static class Builder
    {
        private String downloadUrl;
        private String versionName;
        private String versionDescription;
        private boolean forceUpdate;
        private String downloadPath;

        /**
         * This only ever sets the flag to true; nothing clears it, so a builder that called it
         * always builds forced options.
         */
        public Builder forceUpdate()
        {
            forceUpdate = true;
            return this;
        }

        public Builder setDownloadPath(String downloadPath)
        {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl)
        {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setVersionDescription(String versionDescription)
        {
            this.versionDescription = versionDescription;
            return this;
        }

        public Builder setVersionName(String versionName)
        {
            this.versionName = versionName;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several.
         */
        public VersionOptions build()
        {
            return new VersionOptions(this);
        }
    }
}
