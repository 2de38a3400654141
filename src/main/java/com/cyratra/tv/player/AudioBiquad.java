/*
 * Second-order IIR filter that keeps its own sample history per audio channel. One of highPass,
 * highShelf or peaking computes raw coefficients and hands them to set, which stores them
 * normalized. run then applies them one sample at a time to the history of the chosen channel. All
 * channels share one coefficient set, and clear resets only the history.
 */
package com.cyratra.tv.player;

import java.util.Arrays;

/** Biquad filter with separate direct-form I state for each channel. */
public final class AudioBiquad {
    /**
     * Defaults form the identity filter (out = input), so run passes audio through unchanged until
     * a design method is called.
     */
    private float b0 = 1f;
    private float b1 = 0f;
    private float b2 = 0f;
    private float a1 = 0f;
    private float a2 = 0f;

    /**
     * x1/x2 hold the previous and second-previous inputs, and y1/y2 the previous two outputs,
     * indexed by channel.
     */
    private final float[] x1;
    private final float[] x2;
    private final float[] y1;
    private final float[] y2;

    /**
     * The channel count fixes the array lengths, so run with a channel outside 0..channels-1
     * throws ArrayIndexOutOfBoundsException.
     */
    public AudioBiquad(int channels) {
        this.x1 = new float[channels];
        this.x2 = new float[channels];
        this.y1 = new float[channels];
        this.y2 = new float[channels];
    }

    /**
     * Dividing every coefficient by a0 lets run's difference equation omit a0. Redesigning leaves
     * the history arrays as they are.
     */
    private void set(float b0, float b1, float b2, float a0, float a1, float a2) {
        this.b0 = b0 / a0;
        this.b1 = b1 / a0;
        this.b2 = b2 / a0;
        this.a1 = a1 / a0;
        this.a2 = a2 / a0;
    }

    public void highPass(int sampleRate, float freq, float q) {
        // Example: sampleRate 48000 and freq 12000 give omega = π/2, so cs = 0 and, with q = 0.5,
        // alpha = 1, which yields b0 = 0.5, b1 = -1, a0 = 2 before normalization.
        double omega = 2.0 * Math.PI * freq / sampleRate;
        float cs = (float) Math.cos(omega);
        float alpha = (float) (Math.sin(omega) / (q * 2.0));

        float b0 = (1f + cs) / 2f;
        float b1 = -(1f + cs);
        float b2 = (1f + cs) / 2f;
        float a0 = 1f + alpha;
        float a1 = -2f * cs;
        float a2 = 1f - alpha;
        set(b0, b1, b2, a0, a1, a2);
    }

    public void highShelf(int sampleRate, float freq, float gainDb) {
        // Amplitude factor 10^(gainDb/40); gainDb 6 gives about 1.41, and gainDb 0 gives 1.
        float a = (float) Math.pow(10.0, gainDb / 40f);
        double omega = 2.0 * Math.PI * freq / sampleRate;
        float cs = (float) Math.cos(omega);
        // The slope here is fixed rather than taken from a parameter: sin(omega)·√2/2 equals
        // sin(omega)/(2q) with q = 1/√2.
        float alpha = (float) (Math.sqrt(2.0) * (Math.sin(omega) / 2.0));

        float beta = 2f * (float) Math.sqrt(a) * alpha;

        float b0 = a * ((a + 1f) + (a - 1f) * cs + beta);
        float b1 = -2f * a * ((a - 1f) + (a + 1f) * cs);
        float b2 = a * ((a + 1f) + (a - 1f) * cs - beta);
        float a0 = (a + 1f) - (a - 1f) * cs + beta;
        float a1 = 2f * ((a - 1f) - (a + 1f) * cs);
        float a2 = (a + 1f) - (a - 1f) * cs - beta;
        set(b0, b1, b2, a0, a1, a2);
    }

    public void peaking(int sampleRate, float freq, float q, float gainDb) {
        // With gainDb 0, a is 1, so the numerator and denominator coefficients match and the
        // filter passes input unchanged.
        float a = (float) Math.pow(10.0, gainDb / 40f);
        double omega = 2.0 * Math.PI * freq / sampleRate;
        float cs = (float) Math.cos(omega);
        float alpha = (float) (Math.sin(omega) / (q * 2.0));

        float b0 = 1f + alpha * a;
        float b1 = -2f * cs;
        float b2 = 1f - alpha * a;
        float a0 = 1f + alpha / a;
        float a1 = -2f * cs;
        float a2 = 1f - alpha / a;
        set(b0, b1, b2, a0, a1, a2);
    }

    /**
     * Output is computed from the old history before the shifts below overwrite it. Reordering
     * would feed the current sample back into itself.
     */
    public float run(int channel, float input) {
        float out = b0 * input + b1 * x1[channel] + b2 * x2[channel]
            - a1 * y1[channel] - a2 * y2[channel];
        x2[channel] = x1[channel];
        x1[channel] = input;
        y2[channel] = y1[channel];
        y1[channel] = out;
        return out;
    }

    /**
     * Only history is zeroed; coefficients stay, so the next sample is filtered as if preceded by
     * silence.
     */
    public void clear() {
        Arrays.fill(x1, 0f);
        Arrays.fill(x2, 0f);
        Arrays.fill(y1, 0f);
        Arrays.fill(y2, 0f);
    }
}
