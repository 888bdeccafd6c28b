package com.rensalor.xhr.citypickerview.citywheel;

/**
 * Settings of the city picker, made with CityConfig.Builder.
 */
public class CityConfig {

    private String confirmTextColor;
    private int confirmTextSize;
    private String cancelTextColor;
    private int cancelTextSize;
    private boolean showBackground;
    private boolean provinceCyclic;
    private boolean cityCyclic;
    private boolean districtCyclic;
    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrictName;
    private boolean showGAT;

    private CityConfig(Builder builder) {
        confirmTextColor = builder.confirmTextColor;
        confirmTextSize = builder.confirmTextSize;
        cancelTextColor = builder.cancelTextColor;
        cancelTextSize = builder.cancelTextSize;
        showBackground = builder.showBackground;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
        defaultProvinceName = builder.defaultProvinceName;
        defaultCityName = builder.defaultCityName;
        defaultDistrictName = builder.defaultDistrictName;
        showGAT = builder.showGAT;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrictName() {
        return defaultDistrictName;
    }

    /**
     * Whether Hong Kong, Macao and Taiwan are listed.
     */
    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private String confirmTextColor = "#FF5353";
        private int confirmTextSize = 16;
        private String cancelTextColor = "#888888";
        private int cancelTextSize = 16;
        private boolean showBackground = true;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrictName;
        private boolean showGAT;

        public Builder() {
        }

        /**
         * The picker's columns (NumberPicker) always show three rows, so this count is not used.
         */
        public Builder visibleItemsCount(int visibleItems) {
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        /**
         * In sp.
         */
        public Builder confirmTextSize(int size) {
            confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        /**
         * In sp.
         */
        public Builder cancelTextSize(int size) {
            cancelTextSize = size;
            return this;
        }

        /**
         * Dims the screen behind the picker.
         */
        public Builder showBackground(boolean show) {
            showBackground = show;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /**
         * NumberPicker draws its own rows, so a custom item layout is not used.
         */
        public Builder setCustomItemLayout(int layoutId) {
            return this;
        }

        /**
         * NumberPicker draws its own rows, so a custom item text view is not used.
         */
        public Builder setCustomItemTextViewId(int textViewId) {
            return this;
        }

        /**
         * Province selected when the picker opens, by name.
         */
        public Builder province(String name) {
            defaultProvinceName = name;
            return this;
        }

        public Builder city(String name) {
            defaultCityName = name;
            return this;
        }

        public Builder district(String name) {
            defaultDistrictName = name;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
