/*
 * Exercises the Auth screen inside a plain ComponentActivity. The test finds the sign-in button
 * through Compose semantics, clicks it, and polls the main looper until the expected outcome
 * appears. The first click has no account property set and fails; the second has one and signs in.
 * The property is cleared after each test.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.libraries.identity.googleid.GoogleIdCredentialProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/** Sign in with Google (Credential Manager with the Google ID provider stand-in) on the Auth screen, a failed sign-in's message, and sign out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthTest {
    @After
    fun tearDown() = System.clearProperty(GoogleIdCredentialProvider.ACCOUNT_PROPERTY).let {}

    /**
     * Searches the view tree depth first and returns the first view that is a Compose RootForTest,
     * or null if there is none.
     */
    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun clickSignIn(activity: ComponentActivity, until: () -> Boolean) {
        // A node qualifies when one of its Text values is "Sign in with Google" and it has an
        // OnClick action; otherwise its children are searched in order.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { "Sign in with Google" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && SemanticsActions.OnClick in node.config }
                ?: node.children.firstNotNullOfOrNull(::find)
        // Idling first lets composition finish, so the semantics tree holds the button before it
        // is searched.
        ShadowLooper.idleMainLooper()
        find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Polls up to 300 times with 10 ms sleeps, about 3 s in all, idling the looper each round.
        // On timeout it returns quietly and leaves the failure to the assertions that follow.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun signInFailsWithoutAnAccountThenSignsInAndOut() {
        FakeAndroidKeyStore.install()
        // Robolectric's system Credential Manager answers nothing; without it androidx.credentials uses the manifest's provider.
        ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val preferences = UserPreferences(activity)
        val viewModel = AuthViewModel(preferences)
        var signedIn = 0
        activity.setContent {
            val state by viewModel.uiState.collectAsState()
            AuthScreen(state, GoogleSignInAction(rememberCoroutineScope(), viewModel, activity, { signedIn++ }, "Google sign-in failed"))
        }

        clickSignIn(activity) { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the message passed to GoogleSignInAction, and the stored account stays
        // "guest".
        assertEquals("Google sign-in failed", ShadowToast.getTextOfLatestToast())
        assertEquals("guest", runBlocking { preferences.data.first().accountId })

        // The value is an account and a display name separated by |. The username is expected to
        // be the part of the account before the @.
        System.setProperty(GoogleIdCredentialProvider.ACCOUNT_PROPERTY, "mika@example.com|Mika")
        clickSignIn(activity) { signedIn == 1 }
        val session = runBlocking { preferences.data.first() }
        assertEquals(listOf("mika@example.com", "Mika", "mika"), listOf(session.accountId, session.displayName, session.username))

        viewModel.signOut()
        // Waits up to about a second, idling the looper, until uiState no longer reports signed
        // in.
        repeat(100) { if (!viewModel.uiState.value.signedIn) return@repeat; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals("guest", runBlocking { preferences.data.first().accountId })
    }
}
