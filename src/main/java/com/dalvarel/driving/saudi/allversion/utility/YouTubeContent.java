/*
 * Builds a fixed catalog of videos, each pairing an id with a title, once in a static initializer
 * when the class loads. Each entry added here goes through one helper into both an ordered list
 * and an id-keyed map.
 */
package com.dalvarel.driving.saudi.allversion.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeContent {
    /**
     * Keeps insertion order and keeps entries with repeated ids.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeContent.YouTubeVideo>();
    /**
     * A repeated id replaces the earlier entry here, while the list keeps both.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {
        addItem(new YouTubeVideo("kkFj8JoTJ54", "جميع اسئلة اختبار رخصة القيادة على الحاسب  1"));
        addItem(new YouTubeVideo("Y0lQCS1OwW8", "جميع اسئلة اختبار رخصة القيادة على الحاسب  2"));
        addItem(new YouTubeVideo("pnXuTuT-MS", "جميع اسئلة اختبار رخصة القيادة على الحاسب   3 "));
        // Same id as the second entry, so this one wins in ITEM_MAP, leaving it eight entries
        // against the list's nine.
        addItem(new YouTubeVideo("Y0lQCS1OwW8", "جميع اسئلة اختبار رخصة القيادة على الحاسب  4 "));
        addItem(new YouTubeVideo("TUcoNW0bxF4", "جميع اسئلة اختبار رخصة القيادة على الحاسب   5 "));
        addItem(new YouTubeVideo("3WbV1X1H5A8", "جميع اسئلة اختبار رخصة القيادة على الحاسب   6"));
        addItem(new YouTubeVideo("qEBb_ZkOzDA", "جميع اسئلة اختبار رخصة القيادة على الحاسب 7  "));
        addItem(new YouTubeVideo("KugR-nEuhUU", "جميع اسئلة اختبار رخصة القيادة على الحاسب   8"));
        addItem(new YouTubeVideo("pnXuTuT-MSA", "جميع اسئلة اختبار رخصة القيادة على الحاسب   9 "));



    }

    private static void addItem(YouTubeVideo item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }


    public static class YouTubeVideo {
        public String id;
        public String title;

        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public String toString() {
            // String conversion of a video yields its title rather than the default object text.
            return title;
        }
    }
}
