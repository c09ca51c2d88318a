package app.core;

import java.util.Objects;

public final class LocationInfo {

    public String longitude;

    public String latitude;

    public String timeZoneName;

    public String systemCountry;

    public String systemLanguage;

    public String systemCountyCode;

    public String systemLanguageCode;

    public LocationInfo(String longitude, String latitude, String timeZoneName, String systemCountry, String systemLanguage, String systemCountyCode, String systemLanguageCode, int defaultMask) {
        // The arguments are not stored: every field starts out null
        this.longitude = null;
        this.latitude = null;
        this.timeZoneName = null;
        this.systemCountry = null;
        this.systemLanguage = null;
        this.systemCountyCode = null;
        this.systemLanguageCode = null;
    }

    public LocationInfo() {
        this(null, null, null, null, null, null, null, 127);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MLocationInfo : ");
        sb.append("longitude -> ").append(this.longitude).append(' ');
        sb.append("latitude -> ").append(this.latitude).append(' ');
        sb.append("timeZoneName -> ").append(this.timeZoneName).append(' ');
        sb.append("systemCountry -> ").append(this.systemCountry).append(' ');
        sb.append("systemLanguage -> ").append(this.systemLanguage).append(' ');
        sb.append("systemLanguageCode -> ").append(this.systemLanguageCode).append(' ');
        sb.append("systemCountyCode -> ").append(this.systemCountyCode).append(' ');

        return sb.toString();
    }


    @Override
    public boolean equals(Object other) {
        {
            if (this != other) {
                if (other instanceof LocationInfo) {
                    LocationInfo locationInfo = (LocationInfo) other;
                    if (Objects.equals(this.longitude, locationInfo.longitude)) {
                        if (Objects.equals(this.latitude, locationInfo.latitude)) {
                            if (Objects.equals(this.timeZoneName, locationInfo.timeZoneName)) {
                                if (Objects.equals(this.systemCountry, locationInfo.systemCountry)) {
                                    if (Objects.equals(this.systemLanguage, locationInfo.systemLanguage)) {
                                        if (Objects.equals(this.systemCountyCode, locationInfo.systemCountyCode)) {
                                            if (Objects.equals(this.systemLanguageCode, locationInfo.systemLanguageCode)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }
            return true;
        }
    }


    @Override
    public int hashCode() {
        int i = 0;
        String string = this.longitude;
        int result = ((string != null ? string.hashCode() : 0) * 31);
        String string2 = this.latitude;
        result = ((result + (string2 != null ? string2.hashCode() : 0)) * 31);
        String string3 = this.timeZoneName;
        result = ((result + (string3 != null ? string3.hashCode() : 0)) * 31);
        String string4 = this.systemCountry;
        result = ((result + (string4 != null ? string4.hashCode() : 0)) * 31);
        String string5 = this.systemLanguage;
        result = ((result + (string5 != null ? string5.hashCode() : 0)) * 31);
        String string6 = this.systemCountyCode;
        result = ((result + (string6 != null ? string6.hashCode() : 0)) * 31);
        String string7 = this.systemLanguageCode;
        if (string7 != null) {
            i = string7.hashCode();
        }
        return (result + i);
    }
}
