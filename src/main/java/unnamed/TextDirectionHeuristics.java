/*
 * Heuristics that decide whether a span of text is right-to-left. A heuristic with no estimator
 * returns its fixed default. Otherwise it asks FirstStrongDirectionHeuristic for the first strong
 * character and falls back to the default when none is found. The four shared constants cover both
 * defaults, each with and without that estimator.
 */
package unnamed;

import androidx.core.text.TextDirectionHeuristicCompat;

public final class TextDirectionHeuristics {
    public static final FixedDirectionHeuristic FIRSTSTRONG_LTR = new FixedDirectionHeuristic(FirstStrongDirectionHeuristic.INSTANCE, false);
    public static final FixedDirectionHeuristic FIRSTSTRONG_RTL = new FixedDirectionHeuristic(FirstStrongDirectionHeuristic.INSTANCE, true);
    /**
     * With a null estimator these always return their default and ignore the text.
     */
    public static final FixedDirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
    public static final FixedDirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);

    public static final class FixedDirectionHeuristic extends AbstractDirectionHeuristic {
        public final boolean defaultIsRtl;

        public FixedDirectionHeuristic(DirectionEstimator directionEstimator, boolean z) {
            super(directionEstimator);
            this.defaultIsRtl = z;
        }

        @Override
        public final boolean isRtlDefault() {
            return this.defaultIsRtl;
        }
    }

    public interface DirectionEstimator {
        int checkRtl(CharSequence charSequence, int count);
    }

    public static final class FirstStrongDirectionHeuristic implements DirectionEstimator {
        public static final FirstStrongDirectionHeuristic INSTANCE = new FirstStrongDirectionHeuristic();

        // Result: 0 = RTL, 1 = LTR, 2 = no strong character found yet
        @Override
        public final int checkRtl(CharSequence cs, int count) {
            // Scans from index 0 over count chars and stops at the first strong or embedding
            // character.
            int end = count + 0;
            int result = 2;
            for (int i = 0; i < end && result == 2; i++) {
                byte directionality = Character.getDirectionality(cs.charAt(i));
                FixedDirectionHeuristic ltr = TextDirectionHeuristics.LTR;
                if (directionality == 0) {
                    result = 1;
                } else if (directionality == 1 || directionality == 2) {
                    result = 0;
                } else {
                    // LRE and LRO count as LTR, and RLE and RLO as RTL; any other type keeps the
                    // search going. For example, "12 ab" skips the digits and the space, reaches
                    // 'a' and returns 1.
                    switch (directionality) {
                        case 14:
                        case 15:
                            result = 1;
                            break;
                        case 16:
                        case 17:
                            result = 0;
                            break;
                        default:
                            result = 2;
                            break;
                    }
                }
            }
            return result;
        }
    }

    public abstract static class AbstractDirectionHeuristic implements TextDirectionHeuristicCompat {
        public final DirectionEstimator algorithm;

        public AbstractDirectionHeuristic(DirectionEstimator directionEstimator) {
            this.algorithm = directionEstimator;
        }

        public abstract boolean isRtlDefault();

        @Override
        public final boolean isRtl(char[] chars, int start, int count) {
            return isRtl(java.nio.CharBuffer.wrap(chars), start, count);
        }

        @Override
        public final boolean isRtl(CharSequence cs, int start, int count) {
            // The sub-range is cut first, so the estimator always scans from its own start. A
            // start + count beyond the length throws from subSequence.
            return isRtl(cs.subSequence(start, start + count), count);
        }

        public final boolean isRtl(CharSequence cs, int count) {
            // Rejects null text, a negative count, or a count longer than the text.
            if (cs == null || count < 0 || cs.length() - count < 0) {
                throw new IllegalArgumentException();
            }
            DirectionEstimator directionEstimator = this.algorithm;
            if (directionEstimator == null) {
                return isRtlDefault();
            }
            // 0 means RTL and 1 means LTR. 2 means no strong character was found and falls back to
            // the default, so "123" under FIRSTSTRONG_RTL gives true.
            int state = directionEstimator.checkRtl(cs, count);
            if (state == 0) {
                return true;
            }
            if (state == 1) {
                return false;
            }
            return isRtlDefault();
        }
    }
}
