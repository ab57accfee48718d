/*
 * Keeps one ViewModelStore per navigation entry's content key inside a single EntryStores view
 * model held in the host owner's store, so per-entry view models last as long as that holder does.
 * StoreEntry asks ownerFor for an owner when an entry composes and remembers it per content key.
 * StoreDecoratorLambda calls clear when an entry is popped, and StoreDisposeEffectLambda calls
 * clearAll when the display leaves the composition. The map is the same object in the wrapper and
 * in EntryStores, so EntryStores.onCleared also ends every entry store when the host store is
 * cleared. DecoratorContentLambda picks between saveable-state wrapping and view-model wrapping by
 * its kind byte.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntry

/**
 * The ViewModelStore entry decorator's state (the role of lifecycle-viewmodel-navigation3, not
 * served): one ViewModelStore per entry content key, kept in a view model of the host's own store
 * under the host's composition key, so entries keep their view models across configuration changes
 * and lose them when they are popped.
 */
class ScopedModelStore(
    owner: ViewModelStoreOwner,
    compoundKey: Any?,
    private val args: Bundle,
    private val extras: CreationExtras,
    private val factory: ViewModelProvider.Factory,
) {
    /**
     * The key joins the EntryStores class name with compoundKey, so decorators with different
     * compound keys in one host store get separate holders; a compoundKey of 7 ends in ":7" and a
     * null one in ":null". The map read here is the holder's own field, so every write through
     * this wrapper is what onCleared later clears.
     */
    private val stores: MutableMap<Any, ViewModelStore> =
        ViewModelProvider.create(owner.viewModelStore, EntryStores.Factory, extras)[EntryStores::class.java.name + ":" + compoundKey, EntryStores::class].stores

    /** The owner an entry's content sees as LocalViewModelStoreOwner. */
    fun ownerFor(contentKey: Any): ViewModelStoreOwner {
        // getOrPut reuses the store of a content key seen before, for example after recomposition
        // or a configuration change, and creates a fresh store only the first time a key is asked
        // for.
        val store = stores.getOrPut(contentKey) { ViewModelStore() }
        // Each call builds a new owner object, but every owner for a key wraps the same shared
        // store, so they all see the same view models.
        return object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = store
            override val defaultViewModelProviderFactory = factory
            /**
             * Built once per owner: the host's extras copied, plus the entry args under
             * DEFAULT_ARGS_KEY, which SavedStateHandle creation uses as default values.
             */
            override val defaultViewModelCreationExtras: CreationExtras = MutableCreationExtras(extras).also {
                it[DEFAULT_ARGS_KEY] = args
                // VIEW_MODEL_STORE_OWNER_KEY is pointed at this entry owner only when a
                // SavedStateRegistryOwner is present, because SavedStateHandle creation needs both
                // keys; otherwise the key is left as the host extras had it.
                if (it[SAVED_STATE_REGISTRY_OWNER_KEY] != null) it[VIEW_MODEL_STORE_OWNER_KEY] = this
            }
        }
    }

    /** Clears the view models of a popped entry. */
    fun clear(contentKey: Any) {
        // Removing before clearing means a later ownerFor for the same key starts with an empty
        // store; an unknown key does nothing.
        stores.remove(contentKey)?.clear()
    }

    /**
     * Clears every entry's view models and empties the map; later ownerFor calls then create fresh
     * stores.
     */
    fun clearAll() {
        stores.values.forEach { it.clear() }
        stores.clear()
    }

    /**
     * The holder lives in the host's store, so its map survives recomposition and configuration
     * changes for as long as that store keeps it.
     */
    class EntryStores : ViewModel() {
        val stores = LinkedHashMap<Any, ViewModelStore>()

        /**
         * Runs when the host store is cleared, ending every entry's view models at once.
         */
        override fun onCleared() {
            stores.values.forEach { it.clear() }
            stores.clear()
        }

        object Factory : ViewModelProvider.Factory {
            /**
             * Only ever builds EntryStores; asked for any other class, cast throws
             * ClassCastException.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(EntryStores())!!
        }
    }
}

/**
 * Lambdas of the entry decorators, told apart by kind: 27 the ViewModelStore decorator's pop
 * action (clears the popped entry's view models).
 */
class StoreDecoratorLambda(@JvmField val store: ScopedModelStore, @JvmField val kind: Byte) : Function1<Any, Unit> {
    /**
     * Receives the popped entry's content key.
     */
    override fun invoke(contentKey: Any) = store.clear(contentKey)
}

/**
 * An entry decorator's content, told apart by kind: 15 keeps the entry's saveable state in the
 * [SaveableStateHolder] under its content key; 22 gives the entry its own LocalViewModelStoreOwner
 * from the [ScopedModelStore].
 */
class DecoratorContentLambda(@JvmField val holder: Any, @JvmField val kind: Byte) : Function3<NavEntry<*>, Composer, Int, Unit> {
    /**
     * Kind 15 wraps the entry in SaveableStateProvider keyed by its content key, so its saved UI
     * state is kept while it is off screen; every other kind is handled as the view-model kind and
     * casts holder to ScopedModelStore, so a mismatched holder throws ClassCastException.
     */
    override fun invoke(entry: NavEntry<*>, composer: Composer, changed: Int) = composer.compose {
        if (kind.toInt() == 15) (holder as SaveableStateHolder).SaveableStateProvider(entry.contentKey) { entry.Content() }
        else StoreEntry(holder as ScopedModelStore, entry)
    }
}

/**
 * Runs the composable lambda as a plain (Composer, Int) function on this composer, passing 1 as
 * its change flags.
 */
@Suppress("UNCHECKED_CAST")
private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

@Composable
private fun StoreEntry(store: ScopedModelStore, entry: NavEntry<*>) {
    // Remembered by content key, so the owner and its creation extras are built once per entry
    // rather than on every recomposition; a new key gets a new owner.
    val owner = remember(entry.contentKey) { store.ownerFor(entry.contentKey) }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { entry.Content() }
}

/**
 * The ViewModelStore decorator's dispose effect (kind 8): when the display leaves the composition
 * while its lifecycle is still alive, every entry's view models are cleared.
 */
class StoreDisposeEffectLambda(@JvmField val store: ScopedModelStore, @JvmField val lifecycle: Lifecycle, @JvmField val kind: Byte) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            // When the lifecycle is already DESTROYED nothing is cleared here; the stores then
            // stay in EntryStores, whose onCleared clears them once the host store is cleared.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) store.clearAll()
        }
    }
}
