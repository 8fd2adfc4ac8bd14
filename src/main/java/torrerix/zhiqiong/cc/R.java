package torrerix.zhiqiong.cc;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int icon = 2131165410;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
        public static int dcloud_permission_write_external_storage_message = 2131689750;
        public static int dcloud_privacy_prompt_accept_button_text = 2131689768;
        public static int dcloud_privacy_prompt_message = 2131689770;
        public static int dcloud_privacy_prompt_refuse_button_text = 2131689771;
        public static int dcloud_privacy_prompt_title = 2131689772;
        public static int dcloud_second_privacy_prompt_accept_button_text = 2131689779;
        public static int dcloud_second_privacy_prompt_message = 2131689780;
        public static int dcloud_second_privacy_prompt_refuse_button_text = 2131689781;
        public static int dcloud_second_privacy_prompt_title = 2131689782;
    }
    public static final class style {
        private style() {}
        public static int DCloudActivityTheme = 2131755173;
        public static int DCloudTranslucentTheme = 2131755176;
    }
}
