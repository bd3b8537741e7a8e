/*
 * Settings for one palette render, gathered through Builder and read directly by PaletteManager
 * through package-private fields.
 */
package app.core.palette;

import app.image.layer.ImageLayer;

import java.util.ArrayList;
import java.util.List;

public class PaletteOptions {

    /**
     * This is the builder's own list, so layers added to the builder after build also appear here.
     */
    final List<ImageLayer> filters;
    /**
     * A nonzero value selects a base image resource. Zero means drawing on a blank canvas of width
     * by height.
     */
    final int resourceId;
    /**
     * Joined with fileName and the platform separator to form the saved file's path.
     */
    final String outputDir;
    final String fileName;
    final int width;
    final int height;
    final int sampleSize;

    public PaletteOptions(Builder builder) {
        this.filters = builder.filters;
        this.resourceId = builder.resourceId;
        this.outputDir = builder.outputDir;
        this.fileName = builder.fileName;
        this.width = builder.width;
        this.height = builder.height;
        this.sampleSize = builder.sampleSize;
    }

    public static class Builder {

        private List<ImageLayer> filters = new ArrayList<>();

        private int resourceId;

        private String outputDir;

        private String fileName;

        private int width;

        private int height;

        /**
         * Defaults to 1 when setSampleSize is never called.
         */
        private int sampleSize = 1;

        public Builder addFilter(ImageLayer layer) {
            filters.add(layer);
            return this;
        }

        public Builder setResourceId(int resId) {
            resourceId = resId;
            return this;
        }


        public Builder setFileName(String name) {
            fileName = name;
            return this;
        }

        public Builder setOutputDir(String dir) {
            outputDir = dir;
            return this;
        }

        /**
         * Width and height only matter when the resource id is left at 0.
         */
        public Builder setSize(int w, int h) {
            width = w;
            height = h;
            return this;
        }

        public Builder setSampleSize(int size) {
            sampleSize = size;
            return this;
        }

        /**
         * No checks are made here, so unset values stay null or 0 until savePalette uses them.
         */
        public PaletteOptions build() {
            return new PaletteOptions(this);
        }
    }
}
