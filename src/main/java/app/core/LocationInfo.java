/*
 * Mutable value holder for a device's coordinates, time zone, and system country and language
 * details, all kept as strings. Both constructors leave every field null, so callers fill the
 * public fields afterward. equals and hashCode compare all seven fields with null-safe checks, and
 * toString prints them as labeled pairs for logging.
 */
package app.core;

import java.util.Objects;

public final class LocationInfo {

    /**
     * Fields are public and mutable; changing one after the object is placed in a hash-based
     * collection changes its hash code, and the collection can no longer find it.
     */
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
        // Output lists systemLanguageCode before systemCountyCode, the reverse of field order, and
        // prints null fields as the text null; every pair is followed by a space, so the string
        // ends with one.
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
            // The same reference short-circuits to true; otherwise the other object must be a
            // LocationInfo whose seven fields each match under Objects.equals, which treats two
            // nulls as equal.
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

                // Reached for null, for a non-LocationInfo, or at the first mismatched field.
                return false;
            }
            return true;
        }
    }


    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, so equal objects hash alike.
        int languageCodeHash = 0;
        String longitude = this.longitude;
        // Polynomial with multiplier 31 over the fields in declaration order, with null
        // contributing 0; int overflow wraps silently. Example: only systemCountyCode set to "a"
        // (hash 97) gives 97 * 31 = 3007; only systemLanguageCode set to "a" gives 97; all null
        // gives 0.
        int result = ((longitude != null ? longitude.hashCode() : 0) * 31);
        String latitude = this.latitude;
        result = ((result + (latitude != null ? latitude.hashCode() : 0)) * 31);
        String timeZoneName = this.timeZoneName;
        result = ((result + (timeZoneName != null ? timeZoneName.hashCode() : 0)) * 31);
        String systemCountry = this.systemCountry;
        result = ((result + (systemCountry != null ? systemCountry.hashCode() : 0)) * 31);
        String systemLanguage = this.systemLanguage;
        result = ((result + (systemLanguage != null ? systemLanguage.hashCode() : 0)) * 31);
        String systemCountyCode = this.systemCountyCode;
        result = ((result + (systemCountyCode != null ? systemCountyCode.hashCode() : 0)) * 31);
        String systemLanguageCode = this.systemLanguageCode;
        if (systemLanguageCode != null) {
            languageCodeHash = systemLanguageCode.hashCode();
        }
        return (result + languageCodeHash);
    }
}
