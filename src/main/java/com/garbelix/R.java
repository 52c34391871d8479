package com.garbelix;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int curtain_red = 0x7f05002b;
        public static int gold_accent = 0x7f050034;
        public static int ic_launcher_background = 0x7f050037;
        public static int ivory_white = 0x7f050038;
        public static int page_background = 0x7f050047;
        public static int splash_background = 0x7f050056;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 0x7f07005f;
        public static int ic_launcher_foreground = 0x7f070060;
        public static int ic_launcher_logo_foreground = 0x7f070061;
        public static int ic_splash_opera = 0x7f070062;
        public static int img1 = 0x7f070064;
        public static int img2 = 0x7f070065;
        public static int img3 = 0x7f070066;
        public static int img4 = 0x7f070067;
        public static int img5 = 0x7f070068;
        public static int img_opera_aida = 0x7f070069;
        public static int img_opera_baishezhuan = 0x7f07006a;
        public static int img_opera_barber_of_seville = 0x7f07006b;
        public static int img_opera_bawang_bieji = 0x7f07006c;
        public static int img_opera_carmen = 0x7f07006d;
        public static int img_opera_don_giovanni = 0x7f07006e;
        public static int img_opera_eugene_onegin = 0x7f07006f;
        public static int img_opera_guifei_zuijiu = 0x7f070070;
        public static int img_opera_la_traviata = 0x7f070071;
        public static int img_opera_madama_butterfly = 0x7f070072;
        public static int img_opera_magic_flute = 0x7f070073;
        public static int img_opera_marriage_of_figaro = 0x7f070074;
        public static int img_opera_mudan_ting = 0x7f070075;
        public static int img_opera_otello = 0x7f070076;
        public static int img_opera_pagliacci = 0x7f070077;
        public static int img_opera_rigoletto = 0x7f070078;
        public static int img_opera_tosca = 0x7f070079;
        public static int img_opera_turandot = 0x7f07007a;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0c0000;
        public static int logo = 0x7f0c0001;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0d001c;
        public static int home_empty = 0x7f0d0040;
        public static int home_featured_title = 0x7f0d0041;
        public static int home_title = 0x7f0d0042;
        public static int privacy_consent_agree = 0x7f0d0066;
        public static int privacy_consent_body = 0x7f0d0067;
        public static int privacy_consent_disagree = 0x7f0d0068;
        public static int privacy_consent_open_full = 0x7f0d0069;
        public static int privacy_consent_open_hint = 0x7f0d006a;
        public static int privacy_consent_title = 0x7f0d006b;
        public static int privacy_policy_url = 0x7f0d006c;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_GlobalTheme = 0x7f0e0116;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f100000;
        public static int data_extraction_rules = 0x7f100001;
        public static int network_security_config = 0x7f100002;
    }
}
