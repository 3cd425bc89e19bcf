/*
 * Launches MainActivity once, with an optional deep link from the "link" system property, then
 * prints what the app parsed from it and every message sent to Unity. When the property is missing
 * or empty, the launcher intent is used instead of a deep link. settle runs before any output, so
 * background work has finished by the time the values are read.
 */
package jp.torrevia.neptune;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity the way Android does, with Robolectric as the host.
 * Run it with: mvn -q test -Dtest=Start -Dlink='neptune://open/event?id=7'
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        String link = System.getProperty("link");
        UnityHost.launch(link == null || link.isEmpty() ? null : link);
        UnityHost.settle();

        // The parsed deep-link fields are read from the NpUrlSchemeData singleton.
        NpUrlSchemeData data = NpUrlSchemeData.getInstance();
        System.out.println("urlSchemeAction: " + data.isUrlSchemeAction());
        System.out.println("scheme: " + data.getScheme());
        System.out.println("host: " + data.getHost());
        System.out.println("path: " + data.getPath());
        System.out.println("query: " + data.getQueryParamJson());
        System.out.println("guid: " + MainActivity.getGuid());
        for (String message : UnityHost.messages()) {
            System.out.println("Unity: " + message);
        }
    }
}
