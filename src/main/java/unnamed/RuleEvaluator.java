/*
 * Base for filter rules, with static helpers that test a number or a string against a filter and
 * answer in three states: TRUE, FALSE, or null when the filter is inactive, its operator is
 * unsupported or its values can't be used. The numeric tests parse the filter's strings into
 * BigDecimal, and matchLong and matchStringValue convert their input and delegate to matchNumeric.
 * matchString handles the text operators and case folding, and negate flips a result while keeping
 * null as null. Subclasses supply isEnabled, getType and isValid.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class RuleEvaluator {
    public final String name;
    public final int type;
    public Boolean matchResult;
    public Boolean matchResultAlt;
    public Long minValue;
    public Long maxValue;

    public RuleEvaluator(String metaList, int policy) {
        this.name = metaList;
        this.type = policy;
    }

    /**
     * new BigDecimal(long) is exact, so the long is compared without rounding; a tolerance of zero
     * makes the equality operator demand an exact match.
     */
    public static Boolean matchLong(long propertyInt, RuleCondition antiJitter) {
        try {
            return RuleEvaluator.matchNumeric(new BigDecimal(propertyInt), antiJitter, 0.0D);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns null for an inactive condition, operator 1, a missing or non-numeric operand, or an
     * unknown operator. Between (5) needs both a lower and an upper bound, and every other
     * operator needs a single value.
     */
    public static Boolean matchNumeric(BigDecimal value, RuleCondition condition, double tolerance) {
        Objects.requireNonNull(condition, "null reference");
        if (condition.isActive()) {
            int op = condition.getOperator();
            if (op != 1) {
                if (condition.getOperator() == 5) {
                    if (!condition.hasLower() || !condition.hasUpper()) {
                        return null;
                    }
                } else if (!condition.hasValue()) {
                    return null;
                }

                BigDecimal bd = null;
                BigDecimal max = null;
                BigDecimal min = null;
                int operator = condition.getOperator();
                if (condition.getOperator() == 5) {
                    if (TextUtils.isNumeric(condition.getLowerString()) && TextUtils.isNumeric(condition.getUpperString())) {
                        try {
                            min = new BigDecimal(condition.getLowerString());
                            max = new BigDecimal(condition.getUpperString());
                        } catch (NumberFormatException e) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    if (!TextUtils.isNumeric(condition.getValueString())) {
                        return null;
                    }

                    try {
                        bd = new BigDecimal(condition.getValueString());
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }

                if ((operator != 5 || min != null) && (operator == 5 || bd != null)) {
                    // Operator codes are one-based: 2 less than, 3 greater than, 4 equal, 5 between
                    switch (operator - 1) {
                        case 1:
                            return value.compareTo(bd) < 0 ? Boolean.TRUE : Boolean.FALSE;
                        case 2:
                            return value.compareTo(bd) > 0 ? Boolean.TRUE : Boolean.FALSE;
                        case 3:
                            if (tolerance != 0.0D) {
                                // With tolerance t the match must lie strictly inside bd ± 2t: bd
                                // 10 and t 0.5 accept 9.5 but reject 9 and 11. new
                                // BigDecimal(double) takes the double's exact binary value.
                                return value.compareTo(bd.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) > 0 && value.compareTo(bd.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) < 0 ? Boolean.TRUE : Boolean.FALSE;
                            }

                            return value.compareTo(bd) == 0 ? Boolean.TRUE : Boolean.FALSE;
                        case 4:
                            // Between is inclusive at both ends: lower 1 and upper 5 accept 1 and
                            // 5 and reject 6. A lower bound above the upper bound matches nothing.
                            return value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? Boolean.TRUE : Boolean.FALSE;
                        default:
                            return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null for null input, an inactive filter, operator 1, an in-list filter with no
     * values, or any other operator without a value.
     */
    public static Boolean matchString(String stringToMatch,
                                      StringFilter stringFilter, ReportSink report) {
        Objects.requireNonNull(stringFilter, "null reference");
        if (stringToMatch == null) {
            return null;
        } else if (!stringFilter.isActive()) {
            return null;
        } else if (stringFilter.getOperator() == 1) {
            return null;
        } else {
            if (stringFilter.getOperator() == 7) {
                if (stringFilter.getListSize() == 0) {
                    return null;
                }
            } else if (!stringFilter.hasValue()) {
                return null;
            }

            int matchType = stringFilter.getOperator();
            String matchValue;
            // When matching ignores case, the single value is upper-cased in the English locale.
            // Regex is the exception, using a flag instead, as is in-list, which compares against
            // a list upper-cased separately below.
            if (!stringFilter.isCaseSensitive() && matchType != 2 && matchType != 7) {
                matchValue = stringFilter.getValue().toUpperCase(Locale.ENGLISH);
            } else {
                matchValue = stringFilter.getValue();
            }

            Object inputList;
            if (stringFilter.getListSize() == 0) {
                inputList = null;
            } else {
                List<String> listValue = stringFilter.getValues();
                if (!stringFilter.isCaseSensitive()) {
                    // Makes an upper-cased copy of the list and wraps it read-only, leaving the
                    // filter's own list untouched.
                    ArrayList<String> frozenSet = new ArrayList<>(listValue.size());

                    for (String s : listValue) {
                        frozenSet.add(s.toUpperCase(Locale.ENGLISH));
                    }

                    inputList = Collections.unmodifiableList(frozenSet);
                } else {
                    inputList = listValue;
                }
            }

            String pattern = null;
            if (matchType == 2) {
                pattern = matchValue;
            }

            if ((matchType != 7 || inputList != null && !((List) inputList).isEmpty()) && (matchType == 7 || matchValue != null)) {
                // The input is upper-cased to match the folded value and list: prefix "abc"
                // against "AbCdef" compares "ABC" with "ABCDEF" and returns TRUE.
                if (!stringFilter.isCaseSensitive() && matchType != 2) {
                    stringToMatch = stringToMatch.toUpperCase(Locale.ENGLISH);
                }

                // Operator codes are one-based: 2 regex, 3 prefix, 4 suffix, 5 contains, 6 exact, 7 in list
                switch (matchType - 1) {
                    case 1:
                        if (pattern == null) {
                            return null;
                        } else {
                            // 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64);
                            // matches() must cover the whole input, not just part of it.
                            int flags = stringFilter.isCaseSensitive() ? 0 : 66;

                            try {
                                return Pattern.compile(pattern, flags).matcher(stringToMatch).matches();
                            } catch (PatternSyntaxException e) {
                                // A bad expression is reported to report's logger when one is
                                // given; either way the result is null.
                                if (report != null) {
                                    report.logger.warn("Invalid regular expression in REGEXP audience filter. expression", pattern);
                                }

                                return null;
                            }
                        }
                    case 2:
                        return stringToMatch.startsWith(matchValue);
                    case 3:
                        return stringToMatch.endsWith(matchValue);
                    case 4:
                        return stringToMatch.contains(matchValue);
                    case 5:
                        return stringToMatch.equals(matchValue);
                    case 6:
                        // In-list needs an exact match with one element after any case folding,
                        // not a substring.
                        return inputList == null ? null : ((List) inputList).contains(stringToMatch);
                    default:
                        return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Non-numeric text gives null before any parsing; "12" tested with greater-than 10 gives TRUE.
     */
    public static Boolean matchStringValue(String stringToMatch, RuleCondition condition) {
        if (!TextUtils.isNumeric(stringToMatch)) {
            return null;
        } else {
            try {
                return RuleEvaluator.matchNumeric(new BigDecimal(stringToMatch), condition, 0.0D);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * XOR with bl: TRUE becomes FALSE when bl is true and stays TRUE when bl is false; null is
     * never flipped.
     */
    public static Boolean negate(Boolean arg, boolean bl) {
        return arg == null ? null : arg ^ bl;
    }

    public abstract boolean isEnabled();

    public abstract int getType();

    public abstract boolean isValid();
}
