package unnamed;

/**
 * Writer which can apply format rules that indent lines.
 */
public final class IndentingWriter extends WriterBase {

  public final JsonCodec options;

  public IndentingWriter(final TaskSource2 delegate, final JsonCodec options) {
    super(delegate);
    this.options = options;
  }

  /**
   * The current level of indentation.
   */
  public int indentLevel = 0;

  /**
   * Increase the current level of indentation.
   */
  @Override
  public final void indent() {
    // The first newline after an indent is skipped, so the opening line of an indented block stays
    // on the current line.
    this.skipNextNewline = true;
    this.indentLevel++;
  }

  /**
   * Decrease the current level of indentation.
   */
  @Override
  public final void outdent() {
    // Nothing keeps the level from going below zero; a negative level writes no indent in newline.
    this.indentLevel--;
  }

  /**
   * Start a new indented line.
   */
  @Override
  public final void newline() {
    // Each newline writes the indent once per level, e.g. level 2 writes the style indent twice.
    this.skipNextNewline = false;
    final TaskSource2 out = (TaskSource2) this.output;
    out.append("\n");
    for (int i = 0; i < this.indentLevel; i++) {
      out.append(this.options.style.indent);
    }
  }

  /**
   * Start a new indented line unless the next newline is to be skipped.
   */
  @Override
  public final void newlineIfNeeded() {
    if (this.skipNextNewline) {
      this.skipNextNewline = false;
    }
    else {
      this.newline();
    }
  }

  /**
   * Append a space to the output.
   */
  @Override
  public final void writeSpace() {
    this.write(' ');
  }
}
