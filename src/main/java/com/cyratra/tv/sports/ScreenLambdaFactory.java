/*
 * No-argument callback that returns whatever SportsEngine.createFastHttpClient gives on each call.
 */
package com.cyratra.tv.sports;

public final class ScreenLambdaFactory implements l6.a_2 {
    @Override
    public final Object invoke() {
        return SportsEngine.createFastHttpClient();
    }
}
