/*
 * Mapper contract that turns a MapperInput into a MappedResult.
 */
package unnamed;

public interface ResultMapper2 extends MapperBase {
    MappedResult map(MapperInput input);
}
