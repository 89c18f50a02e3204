function [y, trend] = to_adjust(x, order)
%TO_ADJUST Baseline adjustment of signal x: trend is the least-squares polynomial of degree
%   order (1 when left out) fitted to x at the sample indices 0..N-1, and y = x - trend.
if nargin < 2
    order = 1;
end
x = x(:).';
t = 0:numel(x)-1;
trend = polyval(polyfit(t, x, order), t);
y = x - trend;
