/*
 * Changes the speed and pitch of interleaved 16-bit audio. Callers put frames in inputBuffer and
 * set inputCount. processStream then shortens or lengthens the input in pitch-period steps found
 * by findPitchPeriod, joining pieces with overlapAdd. When the rate differs from 1, it also
 * resamples the new frames by linear interpolation through pitchBuffer. Results accumulate in
 * outputBuffer, with outputCount frames. Positions and counts are in frames, and each buffer holds
 * that many times channels shorts. skipCount, lastPeriod, lastAmplitude and the resample counters
 * carry over between calls.
 */
package unnamed;

import java.util.Arrays;

public final class SpeedProcessor {
    public final int channels;
    /**
     * Two of the longest periods: the least input a step needs, so that findPitchPeriod can
     * compare one period with the next.
     */
    public final int maxRequired;
    public final int minPeriod;
    public final int maxPeriod;
    public final int sampleRate;
    public final float pitch;
    public final float rateScale;
    public final short[] averageBuffer;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] pitchBuffer;
    public final float speed;

    public int inputCount;
    public int outputCount;
    /**
     * Input frames still to copy unchanged after a step; they are spread over later rounds and
     * calls.
     */
    public int skipCount;
    public int pitchBufferCount;
    public int lastPeriod;
    public int lastAmplitude;
    public int resampleIndex;
    public int resampleFrac;
    /**
     * amplitudeA and amplitudeB hold the best and worst average difference per sample from the
     * last findPitchPeriod call.
     */
    public int amplitudeA;
    public int amplitudeB;

    /**
     * The period bounds cover 65 to 400 cycles per second. At 44100 Hz, minPeriod is 110 frames,
     * maxPeriod 678 and maxRequired 1356, which also sets each buffer's first size.
     */
    public SpeedProcessor(int sampleRate, int channels, float speed, float pitch, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        this.rateScale = (float) sampleRate / outputSampleRate;

        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;

        this.maxRequired = maxPeriod * 2;
        this.averageBuffer = new short[maxRequired];

        this.inputBuffer = new short[maxRequired * channels];
        this.outputBuffer = new short[maxRequired * channels];
        this.pitchBuffer = new short[maxRequired * channels];

    }

    public final void appendOutput(short[] src, int position, int length) {

        // outputBuffer is grown first so the copy has room; length frames move as length times
        // channels shorts.
        outputBuffer = ensureCapacity(outputBuffer, outputCount, length);
        System.arraycopy(src, position * channels, outputBuffer, outputCount * channels, length * channels);
        outputCount += length;
    }

    // Returns the period with the smallest average difference; also records the best and worst differences.
    public final int findPitchPeriod(short[] buffer, int position, int shortestPeriod, int longestPeriod) {
        // Comparisons are cross-multiplied to avoid division: diff/period < best/bestPeriod
        // becomes diff*bestPeriod < best*period. bestPeriod starts at 0, so the first period
        // always wins. Example: period 2 with diff 10, then period 3 with diff 12: 24 < 30, so 3
        // wins, since 4 per sample beats 5.
        int bufferOffset = position * channels;
        int sumZero = 1;
        int minZero = 255;
        int minIndex = 0;
        int sumB = 0;

        for (int period = shortestPeriod; period <= longestPeriod; period = period + 1) {

            int diff = 0;
            for (int k = 0; k < period; k++) {
                // Each sample is compared with the one a period later, so the buffer needs
                // position*channels + 2*longestPeriod samples.
                diff += Math.abs(buffer[bufferOffset + k] - buffer[bufferOffset + period + k]);
            }

            if (diff * minIndex < sumZero * period) {
                sumZero = diff;
                minIndex = period;
            }

            // With the worst period starting at 255 and its diff at 0, the first period with any
            // difference takes the worst slot.
            if (diff * minZero > sumB * period) {
                minZero = period;
                sumB = diff;
            }

        }

        amplitudeA = sumZero / minIndex;
        amplitudeB = sumB / minZero;

        return minIndex;
    }

    // Averages blocks of frames (all channels) into averageBuffer.
    public final void computeAverages(short[] buffer, int position, int length) {
        // Blocks span maxRequired frames. At 44100 Hz mono with length 11, that gives 123 blocks
        // of 11 samples. With several channels, each block averages every channel, giving one mono
        // track.
        int blockCount = maxRequired / length;
        int channelCount = channels;
        int samplesPerBlock = length * channelCount;
        int start = position * channelCount;
        int block = 0;

        while (block < blockCount) {
            int sum = 0;
            for (int k = 0; k < samplesPerBlock; k++) {
                sum += buffer[(block * samplesPerBlock) + start + k];
            }
            int average = sum / samplesPerBlock;
            averageBuffer[block] = (short) average;
            block++;
        }

    }

    /**
     * Capacity is counted in frames. When position+length does not fit, the new size is 1.5 times
     * the old plus length: 100 frames with position 90 and length 20 grow to 170. Callers must
     * keep the returned array, because growing returns a copy.
     */
    public final short[] ensureCapacity(short[] buffer, int position, int length) {
        int bufferLength = buffer.length;
        int channelCount = channels;
        int arrayLength = bufferLength / channelCount;

        if (position + length <= arrayLength) {
            return buffer;
        } else {
            int grown = arrayLength * 3;
            int index = grown / 2 + length;

            return Arrays.copyOf(buffer, channelCount * index);
        }

    }

    public final void processStream() {
        int originalOutputCount = outputCount;
        float speed = this.speed;
        float pitch = this.pitch;
        // tempo is how fast input is consumed, and pitch also scales the resampling rate. Speed 1
        // with pitch 2 gives tempo 0.5, which doubles the length, and rate twice rateScale, which
        // halves it again at a higher pitch.
        float tempo = speed / pitch;
        float rate = rateScale * pitch;
        double tempoValue = tempo;
        if (!(tempoValue > 1.00001) && !(tempoValue < 0.99999)) {
            // Tempo is effectively unchanged: pass the input straight through.
            appendOutput(inputBuffer, 0, inputCount);
            inputCount = 0;
        } else {
            int available = inputCount;
            // With fewer than maxRequired frames nothing is consumed, and the frames wait for the
            // next call.
            if (available >= maxRequired) {
                int position = 0;
                do {
                    int skip = skipCount;
                    // Frames owed from an earlier step are copied unchanged, at most maxRequired
                    // per round.
                    if (skip > 0) {
                        int count = Math.min(maxRequired, skip);
                        appendOutput(inputBuffer, position, count);
                        skipCount -= count;
                        position += count;
                    } else {
                        short[] input = inputBuffer;
                        int rateValue = sampleRate;
                        int skipFactor;
                        // Above 4000 Hz the search first runs on averaged blocks of skipFactor
                        // frames. At 44100 Hz, skipFactor is 11, so averaged periods 10 to 61 are
                        // searched.
                        if (rateValue > 4000) {
                            skipFactor = rateValue / 4000;
                        } else {
                            skipFactor = 1;
                        }

                        int period;
                        if (channels == 1 && skipFactor == 1) {
                            period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                        } else {
                            computeAverages(input, position, skipFactor);
                            period = findPitchPeriod(averageBuffer, 0, minPeriod / skipFactor, maxPeriod / skipFactor);
                            if (skipFactor != 1) {
                                // Refine the coarse period around its full-rate position.
                                int coarsePeriod = period * skipFactor;
                                // Example: a coarse period of 40 with skipFactor 11 is 440 frames;
                                // it is refined over 396 to 484, clamped to minPeriod..maxPeriod.
                                int margin = skipFactor * 4;
                                int lowPeriod = coarsePeriod - margin;
                                int highPeriod = coarsePeriod + margin;
                                if (lowPeriod < minPeriod) {
                                    lowPeriod = minPeriod;
                                }
                                if (highPeriod > maxPeriod) {
                                    highPeriod = maxPeriod;
                                }
                                if (channels == 1) {
                                    period = findPitchPeriod(input, position, lowPeriod, highPeriod);
                                } else {
                                    computeAverages(input, position, 1);
                                    period = findPitchPeriod(averageBuffer, 0, lowPeriod, highPeriod);
                                }
                            }
                        }

                        int minDiff = amplitudeA;
                        int maxDiff = amplitudeB;
                        int usedPeriod;
                        // The previous period is kept when the new match is poor: minDiff is
                        // nonzero, a previous period exists, the worst difference is at most three
                        // times the best, and the best exceeds 1.5 times the previous best. The
                        // fields below always record the new search result.
                        if (minDiff != 0 && lastPeriod != 0 && maxDiff <= minDiff * 3 && minDiff * 2 > lastAmplitude * 3) {
                            usedPeriod = lastPeriod;
                        } else {
                            usedPeriod = period;
                        }

                        lastAmplitude = minDiff;
                        lastPeriod = period;

                        // For tempo 2 or more, period/(tempo-1) frames are cross-faded from two
                        // adjacent periods, and that many plus one period are consumed: tempo 3
                        // with period 400 gives 200 out for 600 in. Below 2, one period is output
                        // for two consumed, and skipCount frames are copied afterwards: tempo 1.5
                        // with period 400 skips 400, so 1200 in and 800 out.
                        if (tempoValue > 1.0) {
                            short[] source = inputBuffer;
                            int newSamples;
                            if (tempo >= 2.0F) {
                                newSamples = (int) (usedPeriod / (tempo - 1.0F));
                            } else {
                                skipCount = (int) ((2.0F - tempo) * usedPeriod / (tempo - 1.0F));
                                newSamples = usedPeriod;
                            }
                            outputBuffer = ensureCapacity(outputBuffer, outputCount, newSamples);
                            overlapAdd(newSamples, channels, outputBuffer, outputCount, source, position, source, position + usedPeriod);
                            outputCount += newSamples;
                            position = usedPeriod + newSamples + position;
                        } else {
                            short[] source = inputBuffer;
                            int newSamples;
                            if (tempo < 0.5F) {
                                newSamples = (int) (usedPeriod * tempo / (1.0F - tempo));
                            } else {
                                skipCount = (int) ((2.0F * tempo - 1.0F) * usedPeriod / (1.0F - tempo));
                                newSamples = usedPeriod;
                            }
                            int total = usedPeriod + newSamples;
                            outputBuffer = ensureCapacity(outputBuffer, outputCount, total);
                            System.arraycopy(source, position * channels, outputBuffer, outputCount * channels, channels * usedPeriod);
                            overlapAdd(newSamples, channels, outputBuffer, outputCount + usedPeriod, source, position + usedPeriod, source, position);
                            outputCount += total;
                            position += newSamples;
                        }
                    }
                } while (maxRequired + position <= available);
                // Unused frames move to the front of inputBuffer so the next call continues from
                // them.
                int remaining = inputCount - position;
                System.arraycopy(inputBuffer, position * channels, inputBuffer, 0, channels * remaining);
                inputCount = remaining;
            }
        }

        // The new frames move behind any frames kept in pitchBuffer, and outputCount is rolled
        // back so the resampled frames take their place.
        if (rate != 1.0F && outputCount != originalOutputCount) {
            int sourceRate = sampleRate;
            int targetRate;
            // Halve both rates until they are small enough for the integer products below.
            for (targetRate = (int) (sourceRate / rate); targetRate > 16384 || sourceRate > 16384; targetRate /= 2, sourceRate /= 2) {
            }
            int newFrames = outputCount - originalOutputCount;
            pitchBuffer = ensureCapacity(pitchBuffer, pitchBufferCount, newFrames);
            System.arraycopy(outputBuffer, originalOutputCount * channels, pitchBuffer, pitchBufferCount * channels, channels * newFrames);
            outputCount = originalOutputCount;
            pitchBufferCount += newFrames;
            int position = 0;
            int frameCount;
            int lastFrame;
            while (true) {
                frameCount = pitchBufferCount;
                lastFrame = frameCount - 1;
                if (position >= lastFrame) {
                    break;
                }
                int nextIndex;
                int frac;
                while (true) {
                    nextIndex = resampleIndex + 1;
                    frac = resampleFrac;
                    // Within each gap from frame position to position+1, output frames are emitted
                    // while output time resampleFrac/targetRate is before input time
                    // (resampleIndex+1)/sourceRate, compared as integer products.
                    if (nextIndex * targetRate <= frac * sourceRate) {
                        break;
                    }
                    outputBuffer = ensureCapacity(outputBuffer, outputCount, 1);
                    for (int channel = 0; channel < channels; channel++) {
                        int outIndex = outputCount * channels + channel;
                        int inIndex = position * channels + channel;
                        short left = pitchBuffer[inIndex];
                        short right = pitchBuffer[inIndex + channels];
                        int targetPosition = resampleFrac * sourceRate;
                        int rightPosition = (resampleIndex + 1) * targetRate;
                        int ratio = rightPosition - targetPosition;
                        int width = rightPosition - resampleIndex * targetRate;
                        // Linear interpolation that weights the left frame by ratio/width. With
                        // width 8820 and ratio 2205, the output is a quarter left plus three
                        // quarters right.
                        outputBuffer[outIndex] = (short) (((width - ratio) * right + left * ratio) / width);
                    }
                    resampleFrac++;
                    outputCount++;
                }
                resampleIndex = nextIndex;
                // After sourceRate input frames, exactly targetRate output frames must exist, or
                // checkState throws IllegalStateException. Both counters then restart at 0 so
                // their products stay small.
                if (nextIndex == sourceRate) {
                    resampleIndex = 0;
                    com.google.common.base.Preconditions.checkState(frac == targetRate);
                    resampleFrac = 0;
                }
                position++;
            }
            // The last frame stays as the left side of the next call's first gap; with one frame
            // there is nothing to shift.
            if (lastFrame == 0) {
                return;
            }
            System.arraycopy(pitchBuffer, lastFrame * channels, pitchBuffer, 0, (frameCount - lastFrame) * channels);
            pitchBufferCount -= lastFrame;
        }
    }

    // Cross-fades from rampDown to rampUp over frameCount frames into out.
    public static void overlapAdd(int frameCount, int channelCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {

        // Frame i gets (frameCount-i) parts of rampDown and i parts of rampUp. With 4 frames,
        // frame 1 is (3·down+up)/4. Frame 0 equals rampDown, and indices step by channelCount
        // through interleaved data.
        for (int channel = 0; channel < channelCount; channel++) {

            int outIndex = (outPosition * channelCount) + channel;
            int rampUpIndex = (rampUpPosition * channelCount) + channel;
            int rampDownIndex = (rampDownPosition * channelCount) + channel;

            for (int i = 0; i < frameCount; i++) {
                int fading = (frameCount - i) * rampDown[rampDownIndex];
                out[outIndex] = (short) ((rampUp[rampUpIndex] * i + fading) / frameCount);

                outIndex = outIndex + channelCount;
                rampDownIndex = rampDownIndex + channelCount;
                rampUpIndex = rampUpIndex + channelCount;
            }
        }
    }
}
