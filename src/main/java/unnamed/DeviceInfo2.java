/*
 * Immutable value holding a device's architecture, model, core count, memory, disk space,
 * simulator flag, state, manufacturer and model class. equals and hashCode cover all nine fields,
 * so two instances built from the same values compare equal and hash alike.
 */
package unnamed;

public final class DeviceInfo2 extends DeviceBase
{
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo2(final int arch, final String model, final int cores, final long ram, final long diskSpace, final boolean simulator, final int state, final String manufacturer, final String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Strings are compared with equals and hashed with hashCode, so model, manufacturer and
        // modelClass must be non-null or these methods throw NullPointerException.
        if (o instanceof DeviceBase) {
            final DeviceInfo2 deviceInfo2 = (DeviceInfo2)o;
            if (this.arch == deviceInfo2.arch && this.model.equals(deviceInfo2.model) && this.cores == deviceInfo2.cores && this.ram == deviceInfo2.ram && this.diskSpace == deviceInfo2.diskSpace && this.simulator == deviceInfo2.simulator && this.state == deviceInfo2.state && this.manufacturer.equals(deviceInfo2.manufacturer) && this.modelClass.equals(deviceInfo2.modelClass)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int arch = this.arch;
        final int hashCode = this.model.hashCode();
        final int cores = this.cores;
        final long ram = this.ram;
        final long diskSpace = this.diskSpace;
        int n;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (this.simulator) {
            n = 1231;
        }
        else {
            n = 1237;
        }
        // Folds the fields in order, multiplying by 1000003 and XOR-ing in the next field. Each
        // long is reduced to an int by XOR-ing its high and low halves; for example, a ram of 2^32
        // + 5 contributes 1 ^ 5 = 4.
        return (((((((hashCode ^ (arch ^ 1000003) * 1000003) * 1000003 ^ cores) * 1000003 ^ (int)(ram ^ ram >>> 32)) * 1000003 ^ (int)(diskSpace ^ diskSpace >>> 32)) * 1000003 ^ n) * 1000003 ^ this.state) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.modelClass.hashCode();
    }
    
    @Override
    public final String toString() {
        // The last field and the closing brace are passed to ExceptionFactory.buildString rather
        // than appended here.
        return ExceptionFactory.buildString(new StringBuilder("Device{arch=").append(arch).append(", model=").append(model).append(", cores=").append(cores).append(", ram=").append(ram).append(", diskSpace=").append(diskSpace).append(", simulator=").append(simulator).append(", state=").append(state).append(", manufacturer=").append(manufacturer).append(", modelClass="), modelClass, "}");
    }
}
