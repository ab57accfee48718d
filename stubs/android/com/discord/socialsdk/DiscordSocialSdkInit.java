// Stand-in for the Discord social SDK's init class (not served by any registry): only the member the app reads.
package com.discord.socialsdk;

public final class DiscordSocialSdkInit {
    public static int a;

    private DiscordSocialSdkInit() {
    }
}
