/*
 * Returns a value chosen by objectType each time invoke runs: a reflected SQLite method, snapshot
 * states, enum serializers for week days and months, results of HandleInvocationsFromAdViewer
 * helpers, holders, collections, wrapped serializers, a dispatcher, a session bundle or the HTTP
 * client engine. Some cases hand back shared instances and others build a new object on every
 * call. Type 20 always throws IllegalStateException, and unlisted types return NoResult.INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import io.ktor.client.engine.cio.CIOEngineContainer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ValueFactory implements ValueProvider {
    /**
     * Fixed at construction; it selects the branch that invoke takes.
     */
    public final byte objectType;
    public ValueFactory(byte objectType) {
        this.objectType = objectType;
    }
    @Override
    public final Object invoke() {
        Object result = null;
        switch (objectType) {
            case 0:
                try {
                    // Resolves beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the getter's return type.
                    Class returnType;
                    // A null getter or a null return type yields null without any lookup.
                    Method getter = (Method) SqliteReflection.sessionGetter.getValue();
                    Method beginTransaction = getter != null ? (returnType = getter.getReturnType()) != null ? returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class) : null : null;
                    result = beginTransaction;
                } catch (Throwable ignored) {
                    result = null;
                }
                return result;
            case 1:
                // Builds a snapshot state holding Boolean.FALSE.
                return ParcelWriter.createSnapshotState(Boolean.FALSE);
            case 2: {
                DateWeekDay[] values = DateWeekDay.values();
                values.getClass();
                // The string passed here is the serial name the serializer is given for these enum
                // values.
                return new NamedEnumSerializer("io.ktor.util.date.WeekDay", values);
            }
            case 3: {
                DateMonth[] values = DateMonth.values();
                values.getClass();
                return new NamedEnumSerializer("io.ktor.util.date.Month", values);
            }
            case 4:
                // Cases 4 through 11 each forward to a different static helper of
                // HandleInvocationsFromAdViewer.
                return HandleInvocationsFromAdViewer.H();
            case 5:
                return HandleInvocationsFromAdViewer.m();
            case 6:
                return HandleInvocationsFromAdViewer.j();
            case 7:
                return HandleInvocationsFromAdViewer.p();
            case 8:
                return HandleInvocationsFromAdViewer.g();
            case 9:
                return HandleInvocationsFromAdViewer.N();
            case 10:
                return HandleInvocationsFromAdViewer.y();
            case 11:
                return HandleInvocationsFromAdViewer.r();
            case 12:
                return EmptyCallback.INSTANCE;
            case 13:
                return new HazeArea();
            case 14:
                return new StateHolder();
            case 15:
                // Reading DefaultsContract.DEFAULT null-checks it, and can trigger that class's
                // initialization, before DefaultsRegistry.CURRENT is returned.
                DefaultsContract.DEFAULT.getClass();
                return DefaultsRegistry.CURRENT;
            case 16:
                return new WrappedSerializer(RecentSerializer.INSTANCE, (byte) 0);
            case 17:
                // Cases 17, 18 and 19 each build a new wrapper around the same
                // BasicSerializer.INSTANCE.
                return new WrappedSerializer(BasicSerializer.INSTANCE, (byte) 0);
            case 18:
                return new WrappedSerializer(BasicSerializer.INSTANCE, (byte) 0);
            case 19:
                return new WrappedSerializer(BasicSerializer.INSTANCE, (byte) 0);
            case 20:
                // No provider exists for this type, so requesting it always fails.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 21:
                return new InstanceRegistry();
            case 22: {
                Iterator engineIterator;
                try {
                    // The engine list is fixed to one CIO container; any failure while building it
                    // is rethrown as ServiceConfigurationError.
                    engineIterator = Arrays.asList(new EngineContainer[]{new CIOEngineContainer()}).iterator();
                } catch (Throwable error) {
                    throw new ServiceConfigurationError(error.getMessage(), error);
                }

                engineIterator.getClass();
                List engines = SequenceUtils.toList(SequenceUtils.asSequence(engineIterator));
                int size = engines.size();
                LogWriter logger;
                EngineContainer engine;
                // With no engines, Failures.illegalState is called. With several, they are sorted
                // by PriorityComparator and the first is used. The list above holds one element,
                // so size is 1 and the final branch takes it through single.
                if (size == 0) {
                    Failures.illegalState("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
                } else if (size != 1) {
                    // Both non-empty branches return CioEngine.INSTANCE; the chosen container is
                    // only checked by the cast to CIOEngineContainer.
                    result = CioEngine.INSTANCE;
                    List sorted = (List) CollectionUtils.sortedWith(engines, new PriorityComparator((byte) 1));
                    ((EngineContainer) CollectionUtils.first(sorted)).getClass();
                    ArrayList candidates = new ArrayList();
                    java.util.Iterator sortedIterator = sorted.iterator();

                    Object element;
                    while (sortedIterator.hasNext()) {
                        element = sortedIterator.next();
                        ((EngineContainer) element).getClass();
                        candidates.add(element);
                    }

                    engine = (EngineContainer) CollectionUtils.first(candidates);
                    logger = Logging.getLogger("HttpClient");
                    String engineList;
                    if (candidates.size() > 1) {
                        engineList = CollectionUtils.joinToString(candidates, null, null, null, new JsonSerializerDispatcher((byte) 13), 31);
                        String engineName = SharedUtils.engineName(engine);
                        // The warning lists every candidate and names the first, the one actually
                        // used.
                        logger.warn("Multiple engines found: " + engineList + "\n\tUsing the first: " + engineName + "\n");
                    } else {
                        engineList = CollectionUtils.joinToString(engines, null, null, null, new JsonSerializerDispatcher((byte) 14), 31);
                        String engineName = SharedUtils.engineName(engine);
                        String selection = "\tUsing the engine with the highest priority: " + engineName + " (priority: 0.0)";
                        logger.info("Multiple engines found: " + engineList + "\n" + selection + "\n");
                    }

                    ((CIOEngineContainer) engine).getClass();
                } else {
                    result = CioEngine.INSTANCE;
                    engine = (EngineContainer) CollectionUtils.single(engines);
                    ((CIOEngineContainer) engine).getClass();
                }
                return result;
            }
            // Cases 23 and 24 return a new empty ArrayList on each call, and case 25 a new
            // LinkedHashMap.
            case 23:
                return new ArrayList();
            case 24:
                return new ArrayList();
            case 25:
                return new LinkedHashMap();
            case 26: {
                TaskDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
                return DispatcherHolder.INSTANCE.dispatcher;
            }
            case 27:
                // The stored default is cast to SessionBundle, so a value of another type fails
                // with ClassCastException.
                return (SessionBundle) DefaultCodec.DEFAULT.getValue();
            case 28:
                return ParcelWriter.createSnapshotState(ImportType.IMPORT);
            default:
                // Any other objectType, including negative bytes and values above 28, yields
                // NoResult.INSTANCE instead of throwing.
                return NoResult.INSTANCE;
        }
    }
}
