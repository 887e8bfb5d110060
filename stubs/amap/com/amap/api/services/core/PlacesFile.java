// Stand-in for AMap (not served), not a class of the real SDK: the places that the stand-in's web
// services (POI search, input tips, district search, reverse geocoding) and the my-location layer
// answer from. The run names a JSON file with the system property amap.places: a list of
//   {"name", "address", "province", "city", "district", "adcode", "lat", "lng"}  (a place), or
//   {"name", "level": "province"|"city"|"district", "adcode", "lat", "lng", "boundary"}  (an area,
//   its point the centre; "boundary" is a ring "lng,lat;lng,lat;...", rings parted by '|', or a
//   list of such rings).
// An optional "id" names a place (else its name and point do). Entries without lat/lng are left
// out. The file is read at each request, so a run may change it between two.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class PlacesFile {

    public static final String PROPERTY = "amap.places";
    private static final String TAG = "PlacesFile";
    private static final double EARTH_RADIUS = 6371000;

    private PlacesFile() {
    }

    /** An entry of the file. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        /** province, city or district for an area; empty for a place. */
        public final String level;
        public final double lat;
        public final double lng;
        public final String[] boundary;

        private Place(JSONObject o) throws JSONException {
            name = o.optString("name", "");
            address = o.optString("address", "");
            province = o.optString("province", "");
            city = o.optString("city", "");
            district = o.optString("district", "");
            adcode = o.optString("adcode", "");
            level = o.optString("level", "");
            lat = o.getDouble("lat");
            lng = o.getDouble("lng");
            id = o.optString("id", name + "@" + lat + "," + lng);
            List<String> lRings = new ArrayList<>();
            Object lBoundary = o.opt("boundary");
            if (lBoundary instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) lBoundary).length(); i++) {
                    lRings.add(((JSONArray) lBoundary).getString(i));
                }
            } else if (lBoundary instanceof String) {
                for (String lRing : ((String) lBoundary).split("\\|")) {
                    if (!lRing.trim().isEmpty()) {
                        lRings.add(lRing.trim());
                    }
                }
            }
            boundary = lRings.toArray(new String[0]);
        }

        public boolean isArea() {
            return !level.isEmpty();
        }

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        /**
         * True when its name, address, district, city or province holds the keyword, or the
         * keyword holds its name or address. An empty keyword matches every entry.
         */
        public boolean matches(String keyword) {
            String k = keyword == null ? "" : keyword.trim();
            if (k.isEmpty()) {
                return true;
            }
            for (String lField : new String[]{name, address, district, city, province}) {
                if (lField.contains(k)) {
                    return true;
                }
            }
            return (!name.isEmpty() && k.contains(name)) || (!address.isEmpty() && k.contains(address));
        }

        /** True when the city (name or adcode) is empty or is the place's city or province. */
        public boolean inCity(String pCity) {
            if (pCity == null || pCity.trim().isEmpty()) {
                return true;
            }
            String c = pCity.trim();
            return c.equals(adcode) || (!city.isEmpty() && (city.contains(c) || c.contains(city)))
                    || (!province.isEmpty() && (province.contains(c) || c.contains(province)));
        }

        /** Province, city (when not the province), district and address, joined. */
        public String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }

        public PoiItem toPoiItem() {
            return new PoiItem(id, point(), name, district);
        }
    }

    /**
     * The entries of the run's places file, or null when the run names none or it can't be read:
     * then there is no service.
     */
    public static List<Place> load() {
        String lPath = System.getProperty(PROPERTY);
        if (lPath == null || lPath.trim().isEmpty()) {
            return null;
        }
        try {
            JSONArray lArray = new JSONArray(new String(Files.readAllBytes(new File(lPath.trim()).toPath()),
                    StandardCharsets.UTF_8));
            List<Place> lPlaces = new ArrayList<>();
            for (int i = 0; i < lArray.length(); i++) {
                JSONObject lObject = lArray.getJSONObject(i);
                if (lObject.has("lat") && lObject.has("lng")) {
                    lPlaces.add(new Place(lObject));
                } else {
                    Log.w(TAG, "entry without lat/lng left out: " + lObject);
                }
            }
            return lPlaces;
        } catch (IOException | JSONException e) {
            Log.w(TAG, "places file " + lPath + " can't be read", e);
            return null;
        }
    }

    /** The place (not area) nearest to the point within maxMetres, or null. */
    public static Place nearest(List<Place> places, double lat, double lng, double maxMetres) {
        Place lNearest = null;
        double lBest = maxMetres;
        if (places != null) {
            for (Place lPlace : places) {
                double d = distance(lat, lng, lPlace.lat, lPlace.lng);
                if (!lPlace.isArea() && d <= lBest) {
                    lNearest = lPlace;
                    lBest = d;
                }
            }
        }
        return lNearest;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Answers come later on the main thread, as the service's do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
