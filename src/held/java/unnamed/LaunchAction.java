/*
 * Runs one of two actions on a SearchViewModel and returns Unit. The action is chosen by kind.
 */
package unnamed;

public final class LaunchAction implements Function0 {
   public final byte kind;
   public final SearchViewModel viewModel;

   public LaunchAction(SearchViewModel viewModel, byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kind 0 launches a worker in the view model's scope and gives it a function reference to
      // ConnectErrorReporter.show. Kind 1 and every other kind only call ensureLoaded.
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      SearchViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0:
            ReferenceInvoker showReference = new ReferenceInvoker(1, ConnectErrorReporter.INSTANCE, ConnectErrorReporter.class, "show", "show(Ljava/lang/String;)V", 0, (byte)3);
            CoroutineLauncher.launch(ViewModelScope.getViewModelScope(viewModel), null, null, new ViewModelWorker(viewModel, showReference, null, (byte)25), 3);
            break;
         case 1:
            viewModel.ensureLoaded();
            break;
         default:
            viewModel.ensureLoaded();
      }

      return unit;
   }
}
