/*
 * Turns resume model fields into short display strings for a resume screen. Place names are
 * trimmed of administrative suffixes and joined. Timestamps become ages, teaching years and
 * relative update times, and salary bounds become "k" ranges. Composite builders such as
 * resumeSummaryLine, resumeSubtitle and expectLocationText call the single-field helpers, then
 * pass the joined text, its separator character and a color to RichTextUtils.highlightAll. All
 * public methods are static and keep no state, but several read System.currentTimeMillis, so their
 * output depends on when they are called.
 */
package app.resume.format;

import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.resume.model.ExceptJobPosition;
import com.garlanix.tg.ent.ui.resume.model.JobExperience;
import com.garlanix.tg.ent.ui.resume.model.Resume;
import com.garlanix.tg.ent.ui.resume.model.ResumeEducationType;
import com.garlanix.tg.framework.utils.RichTextUtils;

import java.text.DecimalFormat;

public final class ResumeTextUtils {
    /**
     * Private so the class is used only through its static methods.
     */
    private ResumeTextUtils() {
    }

    /**
     * A fixed 365-day year in milliseconds (31,536,000,000). The 365L literal makes the product
     * long, because the same product in int arithmetic would overflow. Leap days are not counted,
     * so ages and teaching years derived from it are approximate.
     */
    private final static long DURATION_ONE_YEAR = 365L * 24 * 60 * 60 * 1000;

    /**
     * Returns the part of the name in front of the first matching suffix. Empty input gives "",
     * and a few names are first mapped whole to fixed short forms or kept as they are. cityText
     * applies this method to the job city name.
     */
    public static String trimProvinceName(String provinceName) {
        if (StringUtils.isEmpty(provinceName)) {
            return "";
        }

        if (StringUtils.isEqual(provinceName, "自治区直辖县级行政区划")) {
            return "直辖县";
        }

        if (StringUtils.isEqual(provinceName, "兴安盟")) {
            return provinceName;
        }

        if (StringUtils.isEqual(provinceName, "神农架林区")) {
            return "神农架";
        }

        if (StringUtils.isEqual(provinceName, "克孜勒苏柯尔克孜自治州")) {
            return "克孜勒苏";
        }

        if (StringUtils.isEqual(provinceName, "锡林郭勒盟")) {
            return "锡林郭勒";
        }
        if (StringUtils.isEqual(provinceName, "阿拉善盟")) {
            return "阿拉善";
        }

        // The order of these checks matters because substring stops at the first match. Compound
        // ethnic suffixes are tried before the bare "自治州": "X藏族自治州" gives "X" here, but would give
        // "X藏族" if only "自治州" were tried.
        int index = provinceName.indexOf("黎族苗族自治县");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("黎族自治县");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("藏族羌族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("土家族苗族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("藏族羌族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("苗族侗族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("布依族苗族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("壮族苗族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("哈尼族彝族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("傣族景颇族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("傈僳族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("蒙古族藏族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("蒙古自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("藏族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("回族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("白族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("彝族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("傣族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("朝鲜族自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("哈萨克自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("自治州");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        // indexOf finds the first "市" anywhere in the name, not only at the end, and everything
        // before it is kept: "广州市" gives "广州".
        index = provinceName.indexOf("市");
        if (index != -1) {
            return provinceName.substring(0, index);
        }

        index = provinceName.indexOf("地区");
        if (index != -1) {
            return provinceName.substring(0, index);
        }
        // No listed suffix was found, so the name is returned unchanged.
        return provinceName;
    }


    /**
     * Names containing "新疆", "宁夏" or "广西" map to that short form. Otherwise the text is cut before
     * the first "市", "省" or "自治区", tried in that order. The argument must be non-null because
     * contains is called on it directly. cityText passes the province name here.
     */
    public static String trimCityName(String cityName) {
        if (cityName.contains("新疆")) {
            return "新疆";
        }
        if (cityName.contains("宁夏")) {
            return "宁夏";
        }

        if (cityName.contains("广西")) {
            return "广西";
        }

        int index = cityName.indexOf("市");
        if (index != -1) {
            return cityName.substring(0, index);
        }
        index = cityName.indexOf("省");
        if (index != -1) {
            return cityName.substring(0, index);
        }
        index = cityName.indexOf("自治区");
        if (index != -1) {
            return cityName.substring(0, index);
        }
        return cityName;
    }

    public static String recentJobText(Resume resume) {
        StringBuilder builder = new StringBuilder();
        builder.append("最近任职：");
        // Without a job experience only the label is returned.
        if (resume.getJobExperience() != null) {
            builder.append(jobExperienceText(resume.getJobExperience()));
        }
        return builder.toString();
    }

    /**
     * Joins gender, age, teaching years, education and expected salary with "  |  " in that fixed
     * order. The resume must be non-null.
     */
    public static CharSequence resumeSummaryLine(Resume resume) {
        String genderText = genderText(resume.getGender());
        String ageText = ageText(resume.getBirth());
        String workText = teachingYearsText(resume.getWorkingTime());
        String educationText = educationText(resume.getGraduation());
        String salaryText = salaryText(resume.getExceptJob());
        CharSequence text = RichTextUtils.highlightAll(genderText
                + "  |  " + ageText
                + "  |  " + workText
                + "  |  " + educationText
                + "  |  " + salaryText, "|", 0xFFDDDDDD);
        return text;
    }

    /**
     * City, gender and age joined with "  ·  "; with no expectation the city part is empty, so the
     * text starts with the separator.
     */
    public static CharSequence resumeSubtitle(Resume resume) {
        String city = cityText(resume.getExceptJob());
        String gender = genderText(resume.getGender());
        String age = ageText(resume.getBirth());
        String text = city + "  ·  " + gender + "  ·  " + age;
        return RichTextUtils.highlightAll(text, "·", 0xFF666666);
    }

    /**
     * Parses the string as a float and prints it with at most two fraction digits and no trailing
     * zeros: "3.14159" gives "3.14", "2.50" gives "2.5" and "5" gives "5". Null or unparseable
     * input prints a stack trace and yields "0".
     */
    public static String formatNumber(String numString) {

        String num = "0";
        try {

            DecimalFormat format = new DecimalFormat("#.##");
            float v = Float.parseFloat(numString);
            return format.format(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }
    /**
     * Only the exact code "1" gives "男"; any other value gives "女".
     */
    public static String genderText(String gender) {
        return StringUtils.isEqual("1", gender) ? "男" : "女";
    }

    /**
     * Uses a smaller size for longer text. 14 times the length exceeds 60 from five characters up,
     * so four characters give 14 and five give 12.
     */
    public static float textSizeFor(String text) {
        if (text.length() * 14f > 60) {
            return 12f;
        }
        return 14;
    }

    /**
     * The subject list has its commas replaced by "、"; when exceptJob is null only the label is
     * returned.
     */
    public static String expectJobText(Resume resume) {
        StringBuilder builder = new StringBuilder();
        builder.append("意向任职：");
        if (resume.getExceptJob() != null) {
            builder.append(resume.getExceptJob().getSubject().replace(",", "、"));
        }
        return builder.toString();
    }


    /**
     * For a time today, elapsed time is rounded up to whole minutes under an hour and to whole
     * hours otherwise: 90 seconds gives "2分钟前更新" and 61 minutes gives "2小时前更新". A time later today
     * than now gives "".
     */
    public static String updateTimeText(long updateTime) {
        if (updateTime >= DateTimeUtils.getStartOfTodayMillis() && updateTime <= DateTimeUtils.getEndOfTodayMillis()) {
            long passedTime = System.currentTimeMillis() - updateTime;
            if (passedTime < 0) {
                return "";
            }
            // An update at exactly the current millisecond rounds to "0分钟前更新".
            if (passedTime < 60 * 60 * 1000) {
                // 离当前不到一小时
                int minutes = (int) Math.ceil(passedTime * 1.0 / (60 * 1000));
                return String.format("%d分钟前更新", minutes);
            } else {
                int hours = (int) Math.ceil(passedTime * 1.0 / (60 * 60 * 1000));
                return String.format("%d小时前更新", hours);
            }
        } else {
            // Outside today the date is printed, without the year when it falls within the current
            // year.
            long startOfYear = DateTimeUtils.getStartOfYear();
            long endOfYear = DateTimeUtils.getEndOfYearMillis();
            if (updateTime >= startOfYear && updateTime <= endOfYear) {
                // 非当天则显示 x月x日更新
                return DateTimeUtils.formatTime(updateTime, "MM月dd日") + "更新";
            } else {
                // 非当年则显示 <时间> 更新
                return DateTimeUtils.formatTime(updateTime, "yyyy年MM月dd日") + "更新";
            }

        }
    }

    /**
     * A null expectation falls back to the lowest bucket, the same text salaryRangeText gives for
     * a maximum of 1000 or less.
     */
    public static String salaryText(ExceptJobPosition exceptJob) {
        if (exceptJob == null) {
            return "1k以下";
        }
        return salaryRangeText(exceptJob.getExceptSalaryMin(), exceptJob.getExceptSalaryMax());
    }


    /**
     * resume.getExceptJob() must be non-null: cityText tolerates null, but getJobCatalog is then
     * called on it. Commas in the catalog become "/".
     */
    public static CharSequence expectLocationText(Resume resume) {
        String text = "期望地点：" + cityText(resume.getExceptJob()) + " | " + resume.getExceptJob().getJobCatalog().replace(",", "/");
        return RichTextUtils.highlightAll(text, "|", 0xFFDDDDDD);
    }

    /**
     * Returns the province short form with the trimmed city appended and no separator: "广东省" and
     * "广州市" give "广东广州". For the four municipalities the province alone is returned, so "北京市"
     * gives "北京" and the city name is not read.
     */
    public static String cityText(ExceptJobPosition exceptJob) {
        if (exceptJob == null) {
            return "";
        }
        String provinceText = trimCityName(exceptJob.getProvinceName());
        if (StringUtils.isEqual("北京", provinceText)
                || StringUtils.isEqual("上海", provinceText)
                || StringUtils.isEqual("重庆", provinceText)
                || StringUtils.isEqual("天津", provinceText)) {
            return provinceText;
        }

        String cityText = trimProvinceName(exceptJob.getJobCityName());
        return provinceText + cityText;
    }

    /**
     * Scans ResumeEducationType values in order, comparing getValue; an unmatched code gives "".
     */
    public static String educationText(int graduation) {
        for (ResumeEducationType type : ResumeEducationType.values()) {
            if (graduation == type.getValue()) {
                return type.getName();
            }
        }
        return "";
    }

    public static String jobExperienceText(JobExperience job) {
        if (job == null) {
            return "";
        }
        // Formats as "unit-position". String.format prints a null field as "null".
        return String.format("%s-%s", job.getUnitName(), job.getPosition());
    }

    /**
     * Elapsed milliseconds since birth are divided by the 365-day year and floored: a birth 30.9
     * such years ago gives "30岁". A birth time in the future gives a negative age.
     */
    public static String ageText(long birth) {
        long time = System.currentTimeMillis() - birth;
        return String.format("%d岁", (int) Math.floor(time * 1.0 / (DURATION_ONE_YEAR)));
    }

    /**
     * teachingYears is a start timestamp, not a count. Null means nothing was filled in and shows
     * the fresh-graduate label.
     */
    public static String teachingYearsText(Long teachingYears) {
        if (teachingYears == null) {
            // 未填写教龄
            return "应届生";
        } else {
            long time = System.currentTimeMillis() - teachingYears;
            // A positive gap under one year shows the below-one-year label. Otherwise integer
            // division truncates, so 3.5 years gives "3年教龄", and a start time now or up to a year
            // ahead gives "0年教龄".
            if (time > 0 && time < (DURATION_ONE_YEAR)) {
                return "1年以下教龄";
            } else {
                return String.format("%d年教龄", time / (DURATION_ONE_YEAR));
            }
        }
    }


    /**
     * Both amounts are shown in truncated thousands: 4500 and 8000 give "4k~8k". The maximum is
     * checked first, so any maximum of 1000 or less gives "1k以下" whatever the minimum. Otherwise a
     * minimum of 100000 or more gives "100k以上".
     */
    public static String salaryRangeText(int minSalary, int maxSalary) {
        if (maxSalary <= 1000) {
            return "1k以下";
        } else if (minSalary >= 100000) {
            return "100k以上";
        } else {
            int min = minSalary / 1000;
            int max = maxSalary / 1000;
            return String.format("%dk~%dk", min, max);
        }
    }
}
