package com.example.kursdosh;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034750;

        private color() {
        }
    }

    public static final class drawable {
        public static int course = 2131165314;
        public static int ic_launcher_background = 2131165324;
        public static int ic_launcher_foreground = 2131165325;
        public static int retry = 2131165405;

        private drawable() {
        }
    }

    public static final class id {
        public static int Constarant1 = 2131230724;
        public static int imagebutton1 = 2131230938;
        public static int text = 2131231159;
        public static int vebView = 2131231196;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Kursdosh = 2131755095;
        public static int Theme_Kursdosh = 2131755545;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
