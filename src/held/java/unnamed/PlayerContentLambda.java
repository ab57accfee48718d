/*
 * Chooses one of thirty bodies through a byte fixed at construction, and runs it through the
 * single two-argument invoke of jy2. Most bodies cast the arguments to lz2 and Integer and call W
 * with the Integer's low bit and a flag taken from its low two bits. They build content only when
 * W returns true and call Z otherwise. Kinds 23 and 24 assemble sample download data and pass it,
 * with callback objects read through R() or created and stored through p0, to
 * zg0.DownloadDetailsContent. Kinds 21 and 22 are the two-argument callbacks those kinds supply,
 * and every body returns the shared cv7.a value.
 */
package unnamed;

import com.soltetor.model.Episode;

import com.soltetor.android.R;

import java.util.List;

/**
 * The only field is the final kind, and invoke writes to no field, so the branch taken depends on
 * kind alone.
 */
public final class PlayerContentLambda implements jy2 {
    /**
     * Cases 0 through 28 each have their own branch. Every other byte value, from -128 up, falls
     * to the default branch.
     */
    public final byte kind;

    /**
     * Any byte is accepted without a range check. Out-of-range values are not rejected and simply
     * reach the default branch.
     */
    public PlayerContentLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * The caller must pass the argument pair that the kind expects: (lz2, Integer) for every kind
     * except 21 and 22, which take (String, Boolean). A mismatched type throws ClassCastException,
     * and a null Integer or Boolean throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // Read once up front, but only cases 0, 3, 4, 14 and 20 pass it to k, on the path where S
        // is true.
        fn3 factory = q14.t0;
        // Starting value for the mu6 and sc5 helpers below. Cases 3 and 4 also pass it straight to
        // id8.I.
        kt4 modifierCompanion = kt4.B;
        // Starts false, and each case that uses it sets it true only when (i & 3) != 2. For
        // example, i = 6 gives 6 & 3 = 2, so z stays false, while i = 7 gives 3, so z becomes
        // true. Each call runs exactly one case, so no earlier value carries over.
        boolean z = false;
        // Every branch returns this value, including the callback kinds 21 and 22, which do
        // nothing else.
        cv7 unit = cv7.a;
        // Each kind selects one of the merged lambda bodies.
        switch (b) {
            case 0:
                lz2 composer = (lz2) obj;
                int i = (Integer) obj2;
                if ((i & 3) != 2) {
                    z = true;
                }
                // Content is built only when W, given the low bit and the flag, returns true.
                // Otherwise Z() is the only call, and nothing else runs in this invoke.
                if (composer.W(i & 1, z)) {
                    // mu6.d is applied with 1.0F and sc5.R then wraps the result with 20.0F. The
                    // combined value is handed to id8.I below instead of being written directly.
                    nt4 paddedModifier = sc5.R(mu6.d(modifierCompanion, 1.0F), 20.0F);
                    nl1 spacingLambda = new nl1((byte) 4);
                    // The policy comes from a gw built with 10.0F, true and an nl1 of byte 4,
                    // combined with jc6.O. Case 14 builds an identical policy.
                    o31 measurePolicy = m31.a(new gw(10.0F, true, spacingLambda), jc6.O, composer, 6);
                    // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)). For
                    // example, T = 0x100000001 gives 1 ^ 1 = 0.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    ph5 localMap = composer.l();
                    // The value written under t82.H later is this id8.I result, not paddedModifier
                    // itself.
                    nt4 modifier = id8.I(composer, paddedModifier);
                    o71.f.getClass();
                    // After j0(), the S flag decides between k(factory) and s0(). Both paths then
                    // fall through to the same ordered writes.
                    composer.j0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.s0();
                    }
                    // The writes go in a fixed order: policy under t82.J, local map under t82.I,
                    // hash under t82.K, then xz5.j, then the modifier under t82.H. Cases 3, 4, 14
                    // and 20 repeat exactly this order.
                    xz5.l(t82.J, composer, measurePolicy);
                    xz5.l(t82.I, composer, localMap);
                    xz5.l(t82.K, composer, Integer.valueOf(compositeKeyHash));
                    xz5.j(composer);
                    xz5.l(t82.H, composer, modifier);
                    // Two resource strings are shown in turn with an xc9.f call between them. Both
                    // og7.b calls pass style l, 0.75F applied to field o, and qb7(3).
                    String stringResource = zy5.r(R.string.disclaimer_1, composer);
                    a82 textStyleKey = ct7.a;
                    // The style is read through j(textStyleKey) again before the second text,
                    // rather than reusing this value.
                    ph7 textStyle = ((at7) composer.j(textStyleKey)).l;
                    a82 colorsKey = f31.a;
                    og7.b(stringResource, null, u21.b(0.75F, ((d31) composer.j(colorsKey)).o), 0L, null, null, 0L, new qb7(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130042);
                    // The separator gets 0.5F applied to field r, which is a different field from
                    // the o used by both texts.
                    xc9.f(null, 0.0F, u21.b(0.5F, ((d31) composer.j(colorsKey)).r), composer, 0, 3);
                    String stringResource2 = zy5.r(R.string.disclaimer_2, composer);
                    ph7 textStyle2 = ((at7) composer.j(textStyleKey)).l;
                    og7.b(stringResource2, null, u21.b(0.75F, ((d31) composer.j(colorsKey)).o), 0L, null, null, 0L, new qb7(3), 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 130042);
                    // q(true) ends the sequence begun by j0(). Every branch that calls j0() ends
                    // with it, and branches without j0() never call it.
                    composer.q(true);
                } else {
                    composer.Z();
                }
                return unit;
            // Kinds 1, 2, 5, 6 and 13 build nothing. When W is true they return at once, and when
            // it is false they only call Z().
            case 1:
                lz2 composer2 = (lz2) obj;
                int i2 = (Integer) obj2;
                if ((i2 & 3) != 2) {
                    z = true;
                }
                if (!composer2.W(i2 & 1, z)) {
                    composer2.Z();
                }
                return unit;
            case 2:
                lz2 composer3 = (lz2) obj;
                int i3 = (Integer) obj2;
                if ((i3 & 3) != 2) {
                    z = true;
                }
                if (!composer3.W(i3 & 1, z)) {
                    composer3.Z();
                }
                return unit;
            // Kinds 3 and 4 each place one drawable inside an hh0.c policy with jc6.G. Kind 3 uses
            // backup at 22.0F and kind 4 uses restore at 20.0F, and both pass field o of the f31.a
            // value as the fourth argument.
            case 3:
                lz2 composer4 = (lz2) obj;
                int i11 = (Integer) obj2;
                // The flag is computed inline instead of through z, but the test is the same. For
                // example, i11 = 2 yields false and i11 = 1 yields true.
                if (composer4.W(i11 & 1, (i11 & 3) != 2)) {
                    wh4 measurePolicy2 = hh0.c(jc6.G, false);
                    int compositeKeyHash2 = Long.hashCode(composer4.T);
                    ph5 localMap2 = composer4.l();
                    nt4 modifier2 = id8.I(composer4, modifierCompanion);
                    o71.f.getClass();
                    composer4.j0();
                    if (composer4.S) {
                        composer4.k(factory);
                    } else {
                        composer4.s0();
                    }
                    xz5.l(t82.J, composer4, measurePolicy2);
                    xz5.l(t82.I, composer4, localMap2);
                    xz5.l(t82.K, composer4, Integer.valueOf(compositeKeyHash2));
                    xz5.j(composer4);
                    xz5.l(t82.H, composer4, modifier2);
                    ee5 painterResource = oq3.E(R.drawable.backup, composer4, 0);
                    long j = ((d31) composer4.j(f31.a)).o;
                    // The second argument is null, whereas kinds 8, 16 to 19 and 26 to 28 pass a
                    // string resource in that position.
                    uj3.a(painterResource, null, mu6.j(modifierCompanion, 22.0F), j, composer4, 440, 0);
                    composer4.q(true);
                } else {
                    composer4.Z();
                }
                return unit;
            case 4:
                lz2 composer5 = (lz2) obj;
                int i12 = (Integer) obj2;
                if (composer5.W(i12 & 1, (i12 & 3) != 2)) {
                    wh4 measurePolicy3 = hh0.c(jc6.G, false);
                    int compositeKeyHash3 = Long.hashCode(composer5.T);
                    ph5 localMap3 = composer5.l();
                    nt4 modifier3 = id8.I(composer5, modifierCompanion);
                    o71.f.getClass();
                    composer5.j0();
                    if (composer5.S) {
                        composer5.k(factory);
                    } else {
                        composer5.s0();
                    }
                    xz5.l(t82.J, composer5, measurePolicy3);
                    xz5.l(t82.I, composer5, localMap3);
                    xz5.l(t82.K, composer5, Integer.valueOf(compositeKeyHash3));
                    xz5.j(composer5);
                    xz5.l(t82.H, composer5, modifier3);
                    ee5 painterResource2 = oq3.E(R.drawable.restore, composer5, 0);
                    long j2 = ((d31) composer5.j(f31.a)).o;
                    uj3.a(painterResource2, null, mu6.j(modifierCompanion, 20.0F), j2, composer5, 440, 0);
                    composer5.q(true);
                } else {
                    composer5.Z();
                }
                return unit;
            case 5:
                lz2 composer6 = (lz2) obj;
                int i4 = (Integer) obj2;
                if ((i4 & 3) != 2) {
                    z = true;
                }
                if (!composer6.W(i4 & 1, z)) {
                    composer6.Z();
                }
                return unit;
            case 6:
                lz2 composer7 = (lz2) obj;
                int i5 = (Integer) obj2;
                if ((i5 & 3) != 2) {
                    z = true;
                }
                if (!composer7.W(i5 & 1, z)) {
                    composer7.Z();
                }
                return unit;
            // Kind 7 passes the sync drawable straight to uj3.a, without the j0() to q(true)
            // sequence that kinds 3 and 4 wrap around their drawables.
            case 7:
                lz2 composer8 = (lz2) obj;
                int i13 = (Integer) obj2;
                if (composer8.W(i13 & 1, (i13 & 3) != 2)) {
                    ee5 painterResource3 = oq3.E(R.drawable.sync, composer8, 0);
                    long j3 = ((d31) composer8.j(f31.a)).o;
                    uj3.a(painterResource3, null, mu6.j(modifierCompanion, 20.0F), j3, composer8, 440, 0);
                } else {
                    composer8.Z();
                }
                return unit;
            // Passes the close drawable together with the close string at 20.0F. It passes 0L
            // where kinds 3, 4 and 7 pass field o.
            case 8:
                lz2 composer9 = (lz2) obj;
                int i14 = (Integer) obj2;
                if (composer9.W(i14 & 1, (i14 & 3) != 2)) {
                    ee5 painterResource4 = oq3.E(R.drawable.close, composer9, 0);
                    String stringResource3 = zy5.r(R.string.close, composer9);
                    uj3.a(painterResource4, stringResource3, mu6.j(modifierCompanion, 20.0F), 0L, composer9, 392, 8);
                } else {
                    composer9.Z();
                }
                return unit;
            // Same shape as kind 8, but the description is null and the drawable is arrow_down.
            case 9:
                lz2 composer10 = (lz2) obj;
                int i15 = (Integer) obj2;
                if (composer10.W(i15 & 1, (i15 & 3) != 2)) {
                    ee5 painterResource5 = oq3.E(R.drawable.arrow_down, composer10, 0);
                    uj3.a(painterResource5, null, mu6.j(modifierCompanion, 20.0F), 0L, composer10, 440, 8);
                } else {
                    composer10.Z();
                }
                return unit;
            // Kinds 10 and 11 pass null for both the second and third arguments and 0L for the
            // fourth. Only the drawable differs: play_filled in kind 10, download in kind 11.
            case 10:
                lz2 composer11 = (lz2) obj;
                int i16 = (Integer) obj2;
                if (composer11.W(i16 & 1, (i16 & 3) != 2)) {
                    ee5 painterResource6 = oq3.E(R.drawable.play_filled, composer11, 0);
                    uj3.a(painterResource6, null, null, 0L, composer11, 56, 12);
                } else {
                    composer11.Z();
                }
                return unit;
            case 11:
                lz2 composer12 = (lz2) obj;
                int i17 = (Integer) obj2;
                if (composer12.W(i17 & 1, (i17 & 3) != 2)) {
                    ee5 painterResource7 = oq3.E(R.drawable.download, composer12, 0);
                    uj3.a(painterResource7, null, null, 0L, composer12, 56, 12);
                } else {
                    composer12.Z();
                }
                return unit;
            // There is no local layout here. When W is true the whole body is one jh4.a call with
            // null, 0 and 0.0F.
            case 12:
                lz2 composer13 = (lz2) obj;
                int i6 = (Integer) obj2;
                if ((i6 & 3) != 2) {
                    z = true;
                }
                if (composer13.W(i6 & 1, z)) {
                    jh4.a(null, 0, 0.0F, composer13, 0, 7);
                } else {
                    composer13.Z();
                }
                return unit;
            case 13:
                lz2 composer14 = (lz2) obj;
                int i7 = (Integer) obj2;
                if ((i7 & 3) != 2) {
                    z = true;
                }
                if (!composer14.W(i7 & 1, z)) {
                    composer14.Z();
                }
                return unit;
            // Follows the same layout steps as kind 0 but shows a single text,
            // donation_notice_body, with no xc9.f separator.
            case 14:
                lz2 composer15 = (lz2) obj;
                int i8 = (Integer) obj2;
                if ((i8 & 3) != 2) {
                    z = true;
                }
                if (composer15.W(i8 & 1, z)) {
                    nt4 paddedModifier2 = sc5.R(mu6.d(modifierCompanion, 1.0F), 20.0F);
                    nl1 spacingLambda2 = new nl1((byte) 4);
                    o31 measurePolicy4 = m31.a(new gw(10.0F, true, spacingLambda2), jc6.O, composer15, 6);
                    int compositeKeyHash4 = Long.hashCode(composer15.T);
                    ph5 localMap4 = composer15.l();
                    nt4 modifier4 = id8.I(composer15, paddedModifier2);
                    o71.f.getClass();
                    composer15.j0();
                    if (composer15.S) {
                        composer15.k(factory);
                    } else {
                        composer15.s0();
                    }
                    xz5.l(t82.J, composer15, measurePolicy4);
                    xz5.l(t82.I, composer15, localMap4);
                    xz5.l(t82.K, composer15, Integer.valueOf(compositeKeyHash4));
                    xz5.j(composer15);
                    xz5.l(t82.H, composer15, modifier4);
                    String stringResource4 = zy5.r(R.string.donation_notice_body, composer15);
                    ph7 textStyle3 = ((at7) composer15.j(ct7.a)).l;
                    og7.b(stringResource4, null, u21.b(0.75F, ((d31) composer15.j(f31.a)).o), 0L, null, null, 0L, new qb7(3), 0L, 0, false, 0, 0, textStyle3, composer15, 0, 0, 130042);
                    composer15.q(true);
                } else {
                    composer15.Z();
                }
                return unit;
            // The fourth argument is field n of the f31.a value, where kinds 3, 4 and 7 read field
            // o.
            case 15:
                lz2 composer16 = (lz2) obj;
                int i18 = (Integer) obj2;
                if (composer16.W(i18 & 1, (i18 & 3) != 2)) {
                    ee5 painterResource8 = oq3.E(R.drawable.play, composer16, 0);
                    long j8 = ((d31) composer16.j(f31.a)).n;
                    uj3.a(painterResource8, null, null, j8, composer16, 56, 4);
                } else {
                    composer16.Z();
                }
                return unit;
            // Kinds 16 and 17 both use the delete drawable. Kind 16 pairs it with delete_download
            // and 0L, and kind 17 pairs it with the delete string and the fixed u21.e value.
            case 16:
                lz2 composer17 = (lz2) obj;
                int i19 = (Integer) obj2;
                if (composer17.W(i19 & 1, (i19 & 3) != 2)) {
                    ee5 painterResource9 = oq3.E(R.drawable.delete, composer17, 0);
                    String stringResource5 = zy5.r(R.string.delete_download, composer17);
                    uj3.a(painterResource9, stringResource5, null, 0L, composer17, 8, 12);
                } else {
                    composer17.Z();
                }
                return unit;
            case 17:
                lz2 composer18 = (lz2) obj;
                int i20 = (Integer) obj2;
                if (composer18.W(i20 & 1, (i20 & 3) != 2)) {
                    ee5 painterResource10 = oq3.E(R.drawable.delete, composer18, 0);
                    String stringResource6 = zy5.r(R.string.delete, composer18);
                    uj3.a(painterResource10, stringResource6, null, u21.e, composer18, 3080, 4);
                } else {
                    composer18.Z();
                }
                return unit;
            // Passes the edit drawable with change_avatar at 20.0F, the same size and trailing
            // arguments as kind 8.
            case 18:
                lz2 composer19 = (lz2) obj;
                int i21 = (Integer) obj2;
                if (composer19.W(i21 & 1, (i21 & 3) != 2)) {
                    ee5 painterResource11 = oq3.E(R.drawable.edit, composer19, 0);
                    String stringResource7 = zy5.r(R.string.change_avatar, composer19);
                    uj3.a(painterResource11, stringResource7, mu6.j(modifierCompanion, 20.0F), 0L, composer19, 392, 8);
                } else {
                    composer19.Z();
                }
                return unit;
            // Passes more_vertical with the episode_options string, with no size modifier and 0L.
            case 19:
                lz2 composer20 = (lz2) obj;
                int i22 = (Integer) obj2;
                if (composer20.W(i22 & 1, (i22 & 3) != 2)) {
                    ee5 painterResource12 = oq3.E(R.drawable.more_vertical, composer20, 0);
                    String stringResource8 = zy5.r(R.string.episode_options, composer20);
                    uj3.a(painterResource12, stringResource8, null, 0L, composer20, 8, 12);
                } else {
                    composer20.Z();
                }
                return unit;
            // sc5.U receives 12.0F, 8.0F, 12.0F and 8.0F, and mu6.p then receives 60.0F, 0.0F and
            // 2. The result wraps a single ht5.a call given a 20.0F modifier, field o and 2.0F.
            case 20:
                lz2 composer21 = (lz2) obj;
                int i23 = (Integer) obj2;
                if (composer21.W(i23 & 1, (i23 & 3) != 2)) {
                    nt4 widthModifier = mu6.p(sc5.U(modifierCompanion, 12.0F, 8.0F, 12.0F, 8.0F), 60.0F, 0.0F, 2);
                    wh4 measurePolicy5 = hh0.c(jc6.G, false);
                    int compositeKeyHash5 = Long.hashCode(composer21.T);
                    ph5 localMap5 = composer21.l();
                    nt4 modifier5 = id8.I(composer21, widthModifier);
                    o71.f.getClass();
                    composer21.j0();
                    if (composer21.S) {
                        composer21.k(factory);
                    } else {
                        composer21.s0();
                    }
                    xz5.l(t82.J, composer21, measurePolicy5);
                    xz5.l(t82.I, composer21, localMap5);
                    xz5.l(t82.K, composer21, Integer.valueOf(compositeKeyHash5));
                    xz5.j(composer21);
                    xz5.l(t82.H, composer21, modifier5);
                    ht5.a(mu6.j(modifierCompanion, 20.0F), ((d31) composer21.j(f31.a)).o, 2.0F, 0L, 0, 0.0F, composer21, 390, 56);
                    composer21.q(true);
                } else {
                    composer21.Z();
                }
                return unit;
            // Kinds 21 and 22 take a String and a Boolean. The Boolean is unboxed and getClass()
            // is called on the String, so a null in either argument throws NullPointerException;
            // otherwise they return unit without any effect.
            case 21:
                String text = (String) obj;
                ((Boolean) obj2).booleanValue();
                text.getClass();
                return unit;
            case 22:
                String text2 = (String) obj;
                ((Boolean) obj2).booleanValue();
                text2.getClass();
                return unit;
            // Builds a fixed sample DownloadState and renders it through DownloadDetailsContent.
            // The state is rebuilt from literals on every call where W is true, while the
            // callbacks go through R() and p0.
            case 23:
                lz2 composer22 = (lz2) obj;
                int i9 = (Integer) obj2;
                if ((i9 & 3) != 2) {
                    z = true;
                }
                if (composer22.W(i9 & 1, z)) {
                    Boolean bool = Boolean.FALSE;
                    Integer num = 24;
                    // The sample data uses one server, mimi, four Source3 qualities from 1080p
                    // down to 360p, Japanese language entries and English subtitle entries.
                    DownloadInfo downloadInfo = new DownloadInfo("1", 1, "Episode 1", "", bool, "", num, "", "");
                    ServerList serverList = new ServerList(zg0.F(new ServerItem("mimi", "Fast", true)));
                    RequestConfig requestConfig = new RequestConfig(zg0.G(new Source3[]{new Source3("1080p"), new Source3("720p"), new Source3("480p"), new Source3("360p")}), zg0.F(new SubtitleSource("en", "en", "English", true)), ya2.B);
                    Source3 source3 = new Source3("1080p");
                    List singletonListOf = zg0.F(new Language("jpn", "Japanese", "ja", null));
                    Language language = new Language("jpn", "Japanese", "ja", null);
                    List singletonListOf2 = zg0.F(new SubtitleSource("en", "en", "English", true));
                    SubtitleSource subtitleSource = new SubtitleSource("en", "en", "English", true);
                    List listOfNonEmpty = zg0.G(new String[]{"1080p", "720p", "480p", "360p"});
                    DownloadParams downloadParams = new DownloadParams(serverList, "mimi", "sub", requestConfig, source3, singletonListOf, language, singletonListOf2, subtitleSource, listOfNonEmpty, false, false, null, false, null);
                    // The sixth argument is null here, and kind 24 supplies an EpisodeDownload in
                    // the same position.
                    DownloadState downloadState = new DownloadState(downloadInfo, null, downloadParams, false, false, null, false, false, 129028);
                    // For each callback, R() is read and compared with the v71.a sentinel. Only on
                    // a match is a new object built and passed to p0; any other returned object is
                    // cast and used as is. This read, compare and store step repeats for all eight
                    // callbacks.
                    Object rememberedValue = composer22.R();
                    fb9 sentinelType = v71.a;
                    if (rememberedValue == sentinelType) {
                        rememberedValue = new ActionLambda((byte) 15);
                        composer22.p0(rememberedValue);
                    }
                    // Each cast assumes that R() hands back the type created in this same step.
                    // Any other type would throw ClassCastException here.
                    tx2 action = (tx2) rememberedValue;
                    Object rememberedValue2 = composer22.R();
                    if (rememberedValue2 == sentinelType) {
                        rememberedValue2 = new VoidLambda((byte) 12);
                        composer22.p0(rememberedValue2);
                    }
                    vx2 function1 = (vx2) rememberedValue2;
                    Object rememberedValue3 = composer22.R();
                    if (rememberedValue3 == sentinelType) {
                        rememberedValue3 = new VoidLambda((byte) 13);
                        composer22.p0(rememberedValue3);
                    }
                    vx2 function12 = (vx2) rememberedValue3;
                    Object rememberedValue4 = composer22.R();
                    if (rememberedValue4 == sentinelType) {
                        rememberedValue4 = new VoidLambda((byte) 14);
                        composer22.p0(rememberedValue4);
                    }
                    vx2 function13 = (vx2) rememberedValue4;
                    Object rememberedValue5 = composer22.R();
                    if (rememberedValue5 == sentinelType) {
                        rememberedValue5 = new VoidLambda((byte) 15);
                        composer22.p0(rememberedValue5);
                    }
                    vx2 function14 = (vx2) rememberedValue5;
                    Object rememberedValue6 = composer22.R();
                    if (rememberedValue6 == sentinelType) {
                        rememberedValue6 = new VoidLambda((byte) 16);
                        composer22.p0(rememberedValue6);
                    }
                    vx2 function15 = (vx2) rememberedValue6;
                    Object rememberedValue7 = composer22.R();
                    if (rememberedValue7 == sentinelType) {
                        rememberedValue7 = new VoidLambda((byte) 17);
                        composer22.p0(rememberedValue7);
                    }
                    vx2 function16 = (vx2) rememberedValue7;
                    Object rememberedValue8 = composer22.R();
                    if (rememberedValue8 == sentinelType) {
                        // A PlayerContentLambda of kind 21, whose body only checks its String and
                        // Boolean arguments.
                        rememberedValue8 = new PlayerContentLambda((byte) 21);
                        composer22.p0(rememberedValue8);
                    }
                    // Passes the state, false, the seven callbacks and the jy2 from the eighth
                    // step, followed by two nulls and the lz2.
                    zg0.DownloadDetailsContent(downloadState, false, action, function1, function12, function13, function14, function15, function16, (jy2) rememberedValue8, null, null, composer22, 920350136, 3072);
                } else {
                    composer22.Z();
                }
                return unit;
            // Identical to kind 23 except for two things: it adds an EpisodeDownload to the state,
            // and it uses different callback kinds, ActionLambda 14 and VoidLambda 6 to 11,
            // together with PlayerContentLambda 22.
            case 24:
                lz2 composer23 = (lz2) obj;
                int i10 = (Integer) obj2;
                if ((i10 & 3) != 2) {
                    z = true;
                }
                if (composer23.W(i10 & 1, z)) {
                    Boolean bool2 = Boolean.FALSE;
                    Integer num2 = 24;
                    DownloadInfo downloadInfo2 = new DownloadInfo("1", 1, "Episode 1", "", bool2, "", num2, "", "");
                    ServerList serverList2 = new ServerList(zg0.F(new ServerItem("mimi", "Fast", true)));
                    RequestConfig requestConfig2 = new RequestConfig(zg0.G(new Source3[]{new Source3("1080p"), new Source3("720p"), new Source3("480p"), new Source3("360p")}), zg0.F(new SubtitleSource("en", "en", "English", true)), ya2.B);
                    Source3 source32 = new Source3("1080p");
                    List singletonListOf3 = zg0.F(new Language("jpn", "Japanese", "ja", null));
                    Language language2 = new Language("jpn", "Japanese", "ja", null);
                    List singletonListOf4 = zg0.F(new SubtitleSource("en", "en", "English", true));
                    SubtitleSource subtitleSource2 = new SubtitleSource("en", "en", "English", true);
                    List listOfNonEmpty2 = zg0.G(new String[]{"1080p", "720p", "480p", "360p"});
                    DownloadParams downloadParams2 = new DownloadParams(serverList2, "mimi", "sub", requestConfig2, source32, singletonListOf3, language2, singletonListOf4, subtitleSource2, listOfNonEmpty2, false, false, null, false, null);
                    StorageType storageType = StorageType.INTERNAL;
                    // Read each time this branch runs, so the metadata built next differs between
                    // calls even though every other value is a literal.
                    long currentTimeMillis = System.currentTimeMillis();
                    // The metadata carries storage INTERNAL, quality 1080p, za2.B and the current
                    // timestamp, with many fields left null.
                    OfflineDownloadMetadata offlineDownloadMetadata = new OfflineDownloadMetadata(0, "one-piece-abcd", 1, Integer.valueOf(1), "One Piece", "I'm Luffy!", 1, "", "", null, bool2, null, null, null, null, "kiwi", "sub", storageType, "1080p", "", "", za2.B, null, null, null, currentTimeMillis, null, null, null, null, null, null, -67108351);
                    // Constructed with state DOWNLOADING, 45.0F and two longs: 104857600, which is
                    // 100 × 1048576, and 262144000, which is 250 × 1048576.
                    EpisodeDownload episodeDownload = new EpisodeDownload("1", offlineDownloadMetadata, DownloadState2.DOWNLOADING, 45.0F, 104857600L, 262144000L, 0, false, null, null, null, 7704);
                    // The same constructor call as kind 23, except that the sixth argument is
                    // episodeDownload instead of null.
                    DownloadState downloadState2 = new DownloadState(downloadInfo2, null, downloadParams2, false, false, episodeDownload, false, false, 129028);
                    Object rememberedValue9 = composer23.R();
                    fb9 sentinelType2 = v71.a;
                    if (rememberedValue9 == sentinelType2) {
                        rememberedValue9 = new ActionLambda((byte) 14);
                        composer23.p0(rememberedValue9);
                    }
                    tx2 action2 = (tx2) rememberedValue9;
                    Object rememberedValue10 = composer23.R();
                    if (rememberedValue10 == sentinelType2) {
                        rememberedValue10 = new VoidLambda((byte) 6);
                        composer23.p0(rememberedValue10);
                    }
                    vx2 function17 = (vx2) rememberedValue10;
                    Object rememberedValue11 = composer23.R();
                    if (rememberedValue11 == sentinelType2) {
                        rememberedValue11 = new VoidLambda((byte) 7);
                        composer23.p0(rememberedValue11);
                    }
                    vx2 function18 = (vx2) rememberedValue11;
                    Object rememberedValue12 = composer23.R();
                    if (rememberedValue12 == sentinelType2) {
                        rememberedValue12 = new VoidLambda((byte) 8);
                        composer23.p0(rememberedValue12);
                    }
                    vx2 function19 = (vx2) rememberedValue12;
                    Object rememberedValue13 = composer23.R();
                    if (rememberedValue13 == sentinelType2) {
                        rememberedValue13 = new VoidLambda((byte) 9);
                        composer23.p0(rememberedValue13);
                    }
                    vx2 function110 = (vx2) rememberedValue13;
                    Object rememberedValue14 = composer23.R();
                    if (rememberedValue14 == sentinelType2) {
                        rememberedValue14 = new VoidLambda((byte) 10);
                        composer23.p0(rememberedValue14);
                    }
                    vx2 function111 = (vx2) rememberedValue14;
                    Object rememberedValue15 = composer23.R();
                    if (rememberedValue15 == sentinelType2) {
                        rememberedValue15 = new VoidLambda((byte) 11);
                        composer23.p0(rememberedValue15);
                    }
                    vx2 function112 = (vx2) rememberedValue15;
                    Object rememberedValue16 = composer23.R();
                    if (rememberedValue16 == sentinelType2) {
                        // Kind 22 has the same body as kind 21, but it is a separately created
                        // instance.
                        rememberedValue16 = new PlayerContentLambda((byte) 22);
                        composer23.p0(rememberedValue16);
                    }
                    // Takes the same argument layout and trailing integers as the call in kind 23.
                    zg0.DownloadDetailsContent(downloadState2, false, action2, function17, function18, function19, function110, function111, function112, (jy2) rememberedValue16, null, null, composer23, 920350136, 3072);
                } else {
                    composer23.Z();
                }
                return unit;
            // The sd_card drawable at 15.0F is the smallest size passed in any branch, and its
            // description is null.
            case 25:
                lz2 composer24 = (lz2) obj;
                int i24 = (Integer) obj2;
                if (composer24.W(i24 & 1, (i24 & 3) != 2)) {
                    ee5 painterResource13 = oq3.E(R.drawable.sd_card, composer24, 0);
                    uj3.a(painterResource13, null, mu6.j(modifierCompanion, 15.0F), 0L, composer24, 440, 8);
                } else {
                    composer24.Z();
                }
                return unit;
            // Kinds 26 and 27 reuse the close drawable but pass different strings: cancel_download
            // here and close_episode_playlist in kind 27.
            case 26:
                lz2 composer25 = (lz2) obj;
                int i25 = (Integer) obj2;
                if (composer25.W(i25 & 1, (i25 & 3) != 2)) {
                    ee5 painterResource14 = oq3.E(R.drawable.close, composer25, 0);
                    String stringResource9 = zy5.r(R.string.cancel_download, composer25);
                    uj3.a(painterResource14, stringResource9, null, 0L, composer25, 8, 12);
                } else {
                    composer25.Z();
                }
                return unit;
            case 27:
                lz2 composer26 = (lz2) obj;
                int i26 = (Integer) obj2;
                if (composer26.W(i26 & 1, (i26 & 3) != 2)) {
                    ee5 painterResource15 = oq3.E(R.drawable.close, composer26, 0);
                    String stringResource10 = zy5.r(R.string.close_episode_playlist, composer26);
                    uj3.a(painterResource15, stringResource10, null, 0L, composer26, 8, 12);
                } else {
                    composer26.Z();
                }
                return unit;
            // Passes trending at 30.0F with the fixed u21.i value, the same size and value as the
            // default branch.
            case 28:
                lz2 composer27 = (lz2) obj;
                int i27 = (Integer) obj2;
                if (composer27.W(i27 & 1, (i27 & 3) != 2)) {
                    ee5 painterResource16 = oq3.E(R.drawable.trending, composer27, 0);
                    String stringResource11 = zy5.r(R.string.trending, composer27);
                    long j16 = u21.i;
                    uj3.a(painterResource16, stringResource11, mu6.j(modifierCompanion, 30.0F), j16, composer27, 3464, 0);
                } else {
                    composer27.Z();
                }
                return unit;
            // Reached by every kind outside 0 to 28; for example, both 29 and -1 show the popular
            // drawable and string.
            default:
                lz2 composer28 = (lz2) obj;
                int i28 = (Integer) obj2;
                if (composer28.W(i28 & 1, (i28 & 3) != 2)) {
                    ee5 painterResource17 = oq3.E(R.drawable.popular, composer28, 0);
                    String stringResource12 = zy5.r(R.string.popular, composer28);
                    long j17 = u21.i;
                    uj3.a(painterResource17, stringResource12, mu6.j(modifierCompanion, 30.0F), j17, composer28, 3464, 0);
                } else {
                    composer28.Z();
                }
                return unit;
        }
    }
}
