/*
 * Composable lambda body for a track item, with the layout chosen by variant. Variant 0 shows the
 * title and the episode number in fixed ColorFormat colors. Any other variant shows an optional
 * status label, a card, the title and the episode number in theme colors. Each branch draws only
 * when the composer says the group must execute and skips it otherwise, and both return Unit.
 */
package unnamed;

public final class ContentLambda5 implements Interceptor {
   public final byte variant;
   public final TrackItem item;

   public ContentLambda5(TrackItem item, byte variant) {
      this.variant = variant;
      this.item = item;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      byte kind = this.variant;
      Unit unit = Unit.INSTANCE;
      // forced stays false, so the condition in case 0 reduces to the same test the default case
      // uses.
      boolean forced = false;
      TrackItem track = this.item;
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Bit 0 and the 0x11 mask of changed decide whether to recompose; when (changed &
            // 0x11) equals 16 the group may be skipped.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : forced)) {
               String title = track.info.title;
               long primary = ColorFormat.primary;
               NumberUtils.Text(title, null, null, primary, null, ColorFormat.secondary, null, null, composer, 199680, 214);
               Integer episode = track.episodeNumber;
               String episodeText;
               // A missing episode number is shown as "N/A".
               if (episode == null || (episodeText = String.valueOf(episode.intValue())) == null) {
                  episodeText = "N/A";
               }
               long tertiary = ColorFormat.tertiary;
               // The episode badge gets a 1.0-width border in the primary color at 0.12 alpha.
               long borderColor = ColorFormat.copyWithAlpha(0.12F, primary);
               NumberUtils.Text(episodeText, null, null, tertiary, new BorderStroke(1.0F, new ImageRequest(borderColor)), primary, null, null, composer, 224256, 198);
            } else {
               composer.skipCurrentGroup();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               AiringStatus status = track.status;
               Integer episode = track.episodeNumber;
               // Each branch opens and closes its own keyed group, even the empty one, so the
               // composer can tell which branch ran. Only a RELEASING status shows its label.
               if (status == AiringStatus.RELEASING) {
                  composer.startGroup(1379991537);
                  NumberUtils.Text(track.status.title, null, null, ThemeColors.primaryLight, null, ColorFormat.primary, null, null, composer, 196608, 214);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(1380189503);
                  composer.endGroup(false);
               }

               LocalKey themeKey = LocalsKt.localTheme;
               // consume reads the current ThemeScheme from the composition local; the card's
               // content is another composable lambda that captures the track.
               NumberUtils.Card(null, null, ((ThemeScheme) composer.consume(themeKey)).onSurface, ((ThemeScheme) composer.consume(themeKey)).surface, null,
                     ViewUtils.composableLambda(-1233060555, new TaggedLambda(track, (byte) 29), composer), composer, 1572864, 43);
               NumberUtils.Text(track.info.title, null, null, ((ThemeScheme) composer.consume(themeKey)).onSurface, null, ((ThemeScheme) composer.consume(themeKey)).surface, null, null, composer, 0, 214);
               // Unlike variant 0, a missing episode number shows nothing here, only an empty
               // group.
               if (episode != null) {
                  composer.startGroup(1381581930);
                  NumberUtils.Text(String.valueOf(episode), null, null, ((ThemeScheme) composer.consume(themeKey)).onSurfaceVariant, null, ((ThemeScheme) composer.consume(themeKey)).onSurface, null,
                        null, composer, 0, 214);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(1381848127);
                  composer.endGroup(false);
               }
            } else {
               composer.skipCurrentGroup();
            }

            return unit;
         }
      }
   }
}
