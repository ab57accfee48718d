package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R

/** The Auth route's screen (missing; ComposeSectionLambda case 2 calls `ContextKt.AuthScreen(state, onSignIn)`). */
@Composable
fun AuthScreen(state: AuthUiState, onSignIn: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.sign_in), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.sign_in_summary), style = MaterialTheme.typography.bodyMedium)
        if (state.loading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = onSignIn) { Text(stringResource(R.string.sign_in_with_google)) }
        }
    }
}
