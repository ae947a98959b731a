package com.mitario.k9read;

public final class R {
	private R() {}

	public static final class color {
		public static int color_111111 = 0x7f060075;
		public static int color_666666 = 0x7f0600af;

		private color() {}
	}
	public static final class drawable {
		public static int bg_my_read = 0x7f080082;
		public static int k9_player_play_seekbar = 0x7f08010b;
		public static int selector_bottom_nav_textcolor = 0x7f08018a;
		public static int selector_episodes_bg = 0x7f080195;
		public static int selector_nav_book = 0x7f080198;
		public static int selector_nav_listen = 0x7f080199;
		public static int selector_nav_main = 0x7f08019a;
		public static int selector_nav_mine = 0x7f08019b;
		public static int selector_nav_video = 0x7f08019c;
		public static int selector_tab_indicator = 0x7f08019f;
		public static int selector_tab_textcolor = 0x7f0801a0;
		public static int selector_white_111111_textcolor = 0x7f0801a2;
		public static int selector_white_666666_textcolor = 0x7f0801a3;
		public static int shape_2cdc83_r10 = 0x7f0801a8;
		public static int shape_2cdc83_r15 = 0x7f0801a9;
		public static int shape_2cdc83_r30 = 0x7f0801aa;
		public static int shape_dddddd_r15 = 0x7f0801ba;
		public static int shape_eaeaea_r10 = 0x7f0801bc;
		public static int shape_ececec_r15 = 0x7f0801bd;
		public static int shape_ff6555_r15 = 0x7f0801c0;
		public static int shape_ffe2a6_r15 = 0x7f0801c1;
		public static int shape_indicator_transparent = 0x7f0801c8;
		public static int shape_k9_play_float = 0x7f0801c9;
		public static int shape_k9_seekbar_thumb = 0x7f0801ca;
		public static int shape_main_bg = 0x7f0801cb;
		public static int shape_white_r10 = 0x7f0801ce;

		private drawable() {}
	}
	public static final class id {
		public static int clBottom = 0x7f0b00a0;
		public static int clContent = 0x7f0b00a2;
		public static int clQuestionTest = 0x7f0b00a4;
		public static int clRightLayout = 0x7f0b00a5;
		public static int clTestResult = 0x7f0b00a7;
		public static int exoPlayer = 0x7f0b0116;
		public static int flContainer = 0x7f0b0137;
		public static int groupIds = 0x7f0b016b;
		public static int ivAnswerState = 0x7f0b01b1;
		public static int ivArrowRight = 0x7f0b01b3;
		public static int ivBack = 0x7f0b01b4;
		public static int ivBanner = 0x7f0b01b5;
		public static int ivClose = 0x7f0b01bc;
		public static int ivCover = 0x7f0b01c0;
		public static int ivCoverBottom = 0x7f0b01c1;
		public static int ivEmpty = 0x7f0b01c3;
		public static int ivHonorCenter = 0x7f0b01c7;
		public static int ivMyRead = 0x7f0b01cb;
		public static int ivNext = 0x7f0b01cc;
		public static int ivPlayState = 0x7f0b01cf;
		public static int ivPrevious = 0x7f0b01d0;
		public static int ivReadingReports = 0x7f0b01d2;
		public static int ivReadingTrajectory = 0x7f0b01d3;
		public static int ivResult = 0x7f0b01d5;
		public static int ivTaskCenter = 0x7f0b01d8;
		public static int llSeekbar = 0x7f0b0245;
		public static int loadingProgress = 0x7f0b024c;
		public static int main = 0x7f0b0251;
		public static int navListen = 0x7f0b02a0;
		public static int navVideo = 0x7f0b02a1;
		public static int placeholderView = 0x7f0b02ea;
		public static int recyclerView = 0x7f0b0303;
		public static int rightRecyclerView = 0x7f0b0309;
		public static int rvAnswers = 0x7f0b0318;
		public static int rvResult = 0x7f0b031a;
		public static int seekbarLayout = 0x7f0b0334;
		public static int seekbarProgress = 0x7f0b0335;
		public static int seekbar_progress = 0x7f0b0336;
		public static int tabLayout = 0x7f0b036c;
		public static int toolbar = 0x7f0b039c;
		public static int tvAnswer = 0x7f0b03ae;
		public static int tvAnswerError = 0x7f0b03af;
		public static int tvAnswerRight = 0x7f0b03b0;
		public static int tvAudioName = 0x7f0b03b1;
		public static int tvBriefIntroduction = 0x7f0b03b2;
		public static int tvCustom = 0x7f0b03a6;
		public static int tvCurrentProgress = 0x7f0b03b6;
		public static int tvCurriculum = 0x7f0b03b7;
		public static int tvCurriculumName = 0x7f0b03b8;
		public static int tvDescribe = 0x7f0b03b9;
		public static int tvExpandResources = 0x7f0b03bd;
		public static int tvGrade = 0x7f0b03be;
		public static int tvGuideReading = 0x7f0b03bf;
		public static int tvLecturer = 0x7f0b03c2;
		public static int tvListenCenter = 0x7f0b03c3;
		public static int tvMore = 0x7f0b03c4;
		public static int tvMustRead = 0x7f0b03c5;
		public static int tvName = 0x7f0b03c6;
		public static int tvNextQuestion = 0x7f0b03c7;
		public static int tvPreviousQuestion = 0x7f0b03c8;
		public static int tvQuestion = 0x7f0b03c9;
		public static int tvRight = 0x7f0b03cb;
		public static int tvTab1 = 0x7f0b03cf;
		public static int tvTab2 = 0x7f0b03d0;
		public static int tvTab3 = 0x7f0b03d1;
		public static int tvTime = 0x7f0b03d2;
		public static int tvTitle = 0x7f0b03d4;
		public static int tvVideoCenter = 0x7f0b03d6;
		public static int tvVideoName = 0x7f0b03d7;
		public static int tv_total_progress = 0x7f0b03ea;
		public static int viewPager = 0x7f0b03fd;

		private id() {}
	}
	public static final class layout {
		public static int activity_ebook_detail = 0x7f0e0029;
		public static int activity_exercise_test = 0x7f0e002b;
		public static int activity_k9_read_main = 0x7f0e002d;
		public static int activity_listen_detail = 0x7f0e002e;
		public static int activity_video_detail = 0x7f0e0038;
		public static int activity_video_play = 0x7f0e0039;
		public static int fragment_common_list = 0x7f0e0064;
		public static int fragment_ebook = 0x7f0e0066;
		public static int fragment_home = 0x7f0e0067;
		public static int fragment_listen_center = 0x7f0e0068;
		public static int fragment_video_center = 0x7f0e0069;
		public static int item_curriculum_common = 0x7f0e0078;
		public static int item_curriculum_episodes = 0x7f0e0079;
		public static int item_curriculum_record = 0x7f0e007d;
		public static int item_grade_tab = 0x7f0e0081;
		public static int item_question_answers = 0x7f0e0088;
		public static int item_question_title = 0x7f0e0089;
		public static int item_right_video_list = 0x7f0e008b;
		public static int item_video_episodes = 0x7f0e009a;
		public static int item_video_list = 0x7f0e009b;
		public static int layout_k9_seekbar = 0x7f0e00a1;
		public static int layout_k9_tool_bar = 0x7f0e00a2;
		public static int layout_play_float = 0x7f0e00a3;

		private layout() {}
	}
	public static final class menu {
		public static int main_menu_nav = 0x7f100000;

		private menu() {}
	}
	public static final class mipmap {
		public static int bg_answer_error = 0x7f110000;
		public static int bg_answer_right = 0x7f110001;
		public static int bg_k9_banner = 0x7f11000d;
		public static int bg_k9_play_float = 0x7f11000e;
		public static int bg_k9_result = 0x7f11000f;
		public static int bg_k9_right_list = 0x7f110010;
		public static int bg_k9_test = 0x7f110011;
		public static int bg_main_bottom = 0x7f110014;
		public static int bg_next_quetion = 0x7f110017;
		public static int bg_previous_question = 0x7f11001a;
		public static int ic_answer_error = 0x7f110024;
		public static int ic_answer_right = 0x7f110025;
		public static int ic_arrow_right = 0x7f110029;
		public static int ic_course_pause_status = 0x7f11009f;
		public static int ic_course_play_status = 0x7f1100a0;
		public static int ic_cover_bottom = 0x7f110054;
		public static int ic_empty = 0x7f110055;
		public static int ic_error = 0x7f110056;
		public static int ic_honor_center = 0x7f11005a;
		public static int ic_k9_back = 0x7f11005b;
		public static int ic_k9_back_white = 0x7f11005c;
		public static int ic_k9_close = 0x7f11005d;
		public static int ic_k9_next = 0x7f11005e;
		public static int ic_k9_not_playing = 0x7f11005f;
		public static int ic_k9_pause = 0x7f110060;
		public static int ic_k9_play = 0x7f110061;
		public static int ic_k9_playing = 0x7f110062;
		public static int ic_k9_previous = 0x7f110063;
		public static int ic_nav_book = 0x7f110067;
		public static int ic_nav_book_s = 0x7f110068;
		public static int ic_nav_listen = 0x7f110069;
		public static int ic_nav_listen_s = 0x7f11006a;
		public static int ic_nav_main = 0x7f11006b;
		public static int ic_nav_main_s = 0x7f11006c;
		public static int ic_nav_mine = 0x7f11006d;
		public static int ic_nav_mine_s = 0x7f11006e;
		public static int ic_nav_video = 0x7f11006f;
		public static int ic_nav_video_s = 0x7f110070;
		public static int ic_reading_reports = 0x7f110075;
		public static int ic_reading_trajectory = 0x7f110076;
		public static int ic_right = 0x7f11007a;
		public static int ic_task_center = 0x7f11007c;

		private mipmap() {}
	}
	public static final class string {
		public static int ebook = 0x7f14003c;
		public static int k9_home = 0x7f14008c;
		public static int listen_center = 0x7f1400b3;
		public static int mine = 0x7f1400da;
		public static int my_read = 0x7f140119;
		public static int video_center = 0x7f140129;

		private string() {}
	}
	public static final class style {
		public static int bottom_nav_title_size = 0x7f1504fc;
		public static int bottom_nav_title_size1 = 0x7f1504fd;
		public static int k9_seekbar_style = 0x7f1504ff;
		public static int tab_size = 0x7f150501;
		public static int tab_size_24 = 0x7f150502;

		private style() {}
	}
}
